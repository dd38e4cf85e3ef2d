/*
 * Receives the speech engine's init result code and logs it under the activity's TTS tag. Any code
 * other than ErrorCode.SUCCESS is reported through showOnUiThread, with the code appended to the
 * message.
 */
package com.mitano.translate.translate.language;

import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

/**
 * 讯飞InitListener
 */
class SpeechInitListener implements InitListener{
	final CharactersTranslateActivity activity;
	SpeechInitListener(CharactersTranslateActivity activity) {this.activity = activity;}

	@Override
	public void onInit(int code) {
		Log.d(CharactersTranslateActivity.ttsTag, "InitListener init() code = " + code);
		if (code != ErrorCode.SUCCESS) {
			activity.showOnUiThread("初始化失败,错误码："+code);
		}
	}
}
