/*
 * Asks the user to confirm leaving. Cancel only closes the dialog, while confirm closes it and
 * finishes the Activity passed to the constructor. Both buttons route through onClick, which
 * switches on the view id. onCreate sets the labels and prompt in Chinese for language 0 and in
 * English for 1.
 */
package com.mitano.translate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitano.translate.R;

public class ExitConfirmDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	private Activity activity;
	private Button quxiao;
	private Button backbtn;
	private TextView backtishi;
	private TextView backshifou;

	private int language = 0;

	public ExitConfirmDialog(Context context, int theme, Activity activity) {
		super(context, theme);
		this.context = context;
		this.activity  = activity;
		try{
			// If reading preferences file "0" throws, the language falls back to 0 (Chinese).
			language = context.getSharedPreferences("0", Context.MODE_PRIVATE).getInt("language", language);
		}catch(Exception e){
			language = 0;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.canclebtn:
			dismiss();
			break;
		case R.id.backbtn:
			// The dialog is dismissed before finish so its window is not left attached to an
			// activity that is being torn down.
			dismiss();
			activity.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.back_activity);

		quxiao = (Button) findViewById(R.id.canclebtn);
		backbtn = (Button) findViewById(R.id.backbtn);
		backtishi = (TextView) findViewById(R.id.backtishi);
		backshifou = (TextView) findViewById(R.id.backshifou);

		backbtn.setOnClickListener(this);
		quxiao.setOnClickListener(this);

		// Any stored value other than 0 or 1 keeps whatever text the layout defines.
		if (language==0) {
			quxiao.setText("取消");
			backbtn.setText("确定");
			backtishi.setText("提示");
			backshifou.setText("确定要退出中华翻译吗 ?");
		}

		if (language == 1) {
			quxiao.setText("Cancel");
			backbtn.setText("Determine");
			backtishi.setText("Prompt");
			backshifou.setText("You sure you want to quit the Chinese translation ?");
		}


	}

}
