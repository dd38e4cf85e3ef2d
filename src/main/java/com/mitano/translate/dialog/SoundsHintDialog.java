/*
 * Static hint shown for voice input. It asks the user to speak in a given language and let go when
 * finished, and adds a credit line for the voice service. The interface language comes from
 * preferences, while the spoken-language name is passed in.
 */
package com.mitano.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mitano.translate.R;

/**
 * 	 <p>语音提示提示框</p>
 *
 */

public class SoundsHintDialog extends Dialog {

	private TextView tv_text_first;
	private TextView tv_text_two;
	private Context context;
	private String  language;
	private int ui = 0;

	public SoundsHintDialog(Context context, int theme, String language) {
		super(context, theme);
		this.context = context;
		this.language = language;
		try{
			// ui holds the interface language (0 for Chinese, 1 for English), separate from
			// language, which is the spoken-language name given by the caller.
			ui = context.getSharedPreferences("0", Context.MODE_PRIVATE).getInt("language", ui);
		}catch(Exception e){
			ui = 0;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate_sounds_dialog);		

		tv_text_first = (TextView) findViewById(R.id.dialog_sounds_tv1);		
		tv_text_two = (TextView) findViewById(R.id.dialog_sounds_tv2);		
		
		if (ui==0) {
			// language must be non-null here because equalsIgnoreCase is called on it. The name
			// must be written in the interface language: with ui 0, "English" matches neither
			// branch, so both views keep their layout text.
			if (language.equalsIgnoreCase("中文")) {				
				tv_text_first.setText("请说中文  说完请松手");
				tv_text_two.setText("语音功能由科大讯飞提供");
			} else if (language.equalsIgnoreCase("英语")){
				tv_text_first.setText("请说英文  说完请松手");
				tv_text_two.setText("语音功能由科大讯飞提供");
			}
		} 
		if (ui==1) {
			if (language.equalsIgnoreCase("Chinese")) {				
				tv_text_first.setText("Please say Chinese then please let go");
				tv_text_two.setText("Voice technology offered by iFLYTEK");
			} else if (language.equalsIgnoreCase("English")){
				tv_text_first.setText("Please say English then please let go");
				tv_text_two.setText("Voice technology offered by iFLYTEK");
			}
		} 
		
	}	

}
