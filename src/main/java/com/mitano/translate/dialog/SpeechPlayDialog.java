/*
 * Playback panel shown while a caller-supplied speech synthesizer talks, closing itself about
 * three seconds after show. SpeechTimerThread posts to SpeechHandler, which dismisses the dialog.
 * dismiss clears running to end that loop and stops the speech. Taps on any of the four listened
 * views also close the panel through onClick.
 */
package com.mitano.translate.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.translate.R;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

@SuppressLint("HandlerLeak") 
public class SpeechPlayDialog extends Dialog implements android.view.View.OnClickListener {

	private LinearLayout colseswitch;
	private LinearLayout mySounds;
	private ImageView translateSounds;
	private TextView translateSounds_text;
	private int language = 0;
	
	int dismissCode = 1;
	boolean running =true;
	
	/**
	 * Supplied by the caller; this dialog only ever calls stopSpeaking on it.
	 */
	SpeechSynthesizer mTts;   					//语音播放
	
	private Thread timerThread = new SpeechTimerThread(this); 
	Handler handler = new SpeechHandler(this);  //计时
	
	
	Context context;

	public SpeechPlayDialog(Activity context, int theme, SpeechSynthesizer mTts) {
		super(context, theme);
		this.context = context;
		this.mTts = mTts;
		try{
			// Falls back to 0 (Chinese) if the preferences read throws.
			language = context.getSharedPreferences("0", Context.MODE_PRIVATE).getInt("language", language);
		}catch(Exception e){
			language = 0;
		}
	}
	
	public void dismiss()
	{
		super.dismiss();
		// Clearing running ends the three-second timer loop, and stopping speech keeps audio from
		// continuing after the panel closes.
		running=false;
		mTts.stopSpeaking();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//-----------点击播放关闭对话框---------------
		case R.id.linrealayout_mydialog:
			dismiss();
			mTts.stopSpeaking();
			break;

		case R.id.mysounds_dialog:
			// The text is set and then compared with the same string, so for language 0 or 1 this
			// tap always closes the dialog. For any other value, only the stopSpeaking after the
			// branch runs and the panel stays open.
			if (language==0) {
				translateSounds.setBackgroundResource(R.drawable.toast_sound00_icon);
				translateSounds_text.setText("停止播放");
				if (translateSounds_text.getText().toString().equalsIgnoreCase("停止播放")){
					dismiss();
					mTts.stopSpeaking();
				}
			}else if(language==1){
				translateSounds.setBackgroundResource(R.drawable.toast_sound00_icon);
				translateSounds_text.setText("Stop play");
				if (translateSounds_text.getText().toString().equalsIgnoreCase("Stop play")){
					dismiss();
					mTts.stopSpeaking();
				}
				try{
					//停止播放
					((SynthesizerListener)mTts).onSpeakPaused();
				}catch (Exception e) {

				}
				
			}
			mTts.stopSpeaking();
			break;

		case R.id.dialog_title_image:
			dismiss();
			mTts.stopSpeaking();
			break;

		case R.id.dialog_tv:
			dismiss();
			mTts.stopSpeaking();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		
		colseswitch = (LinearLayout) findViewById(R.id.linrealayout_mydialog);

		translateSounds = (ImageView) findViewById(R.id.dialog_title_image);
		translateSounds_text = (TextView) findViewById(R.id.dialog_tv);
		mySounds = (LinearLayout) findViewById(R.id.mysounds_dialog);

		translateSounds.setOnClickListener(this);
		translateSounds_text.setOnClickListener(this);
		mySounds.setOnClickListener(this);
		colseswitch.setOnClickListener(this);

		// This tap-to-stop prompt is later replaced by the mysounds click case just before it
		// closes the dialog.
		if (language==0) {
			translateSounds_text.setText("点击停止");
		}else if(language ==1){
			translateSounds_text.setText("Click Off");
		}
	}
	
	@Override
	public void show()
	{
		super.show();
		// The timer starts only after the dialog is showing, so the first dismiss message comes
		// about 3000 ms later.
		timerThread.start();
	}
}
