/*
 * Copy confirmation that closes itself. show starts CopyTimerThread, which posts to
 * CopyDismissHandler about once a second. The first message dismisses the dialog, and dismiss
 * clears running so the thread's loop stops.
 */
package com.mitano.translate.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.mitano.translate.R;

public class CopySuccessDialog extends Dialog {

	private TextView title_text;    //标题

	Context context;
	private int language=0;

	int dismissCode = 1;
	boolean running =true;
	private Thread timerThread = new CopyTimerThread(this);
	@SuppressLint("HandlerLeak")
	Handler handler = new CopyDismissHandler(this);     

	public CopySuccessDialog(Context context, int theme){

		super(context, theme);
		this.context = context;

		try{

			// 0 selects Chinese text and 1 selects English; any other stored value leaves the
			// layout text unchanged in onCreate.
			language = context.getSharedPreferences("0", Context.MODE_PRIVATE).getInt("language", language);

		}catch(Exception e){

			language = 0;
		}
	}

	public void dismiss(){

		super.dismiss();
		// After this, the timer loop ends at its next running check.
		running=false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate_dialog_main);

		title_text=(TextView)findViewById(R.id.dialog_tv1);

		if(language==0){
			title_text.setText("复制成功");
		}

		if(language==1){
			title_text.setText("Copy success");
		}
	}

	@Override
	public void show(){
		super.show();
		timerThread.start();
	}
}
