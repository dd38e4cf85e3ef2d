/*
 * Follows one speech synthesis run. Pause and resume are reported through showOnUiThread. Buffer
 * and play progress are stored in activity fields and written into the shared toast's text. On
 * completion it either dismisses activity.dialog or shows the error's description.
 */
package com.mitano.translate.translate.language;

import android.os.Bundle;

import com.mitano.translate.R;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 讯飞合成监听器
 */
class SpeechSynthesizerListener implements SynthesizerListener {
		final CharactersTranslateActivity activity;
		SpeechSynthesizerListener(CharactersTranslateActivity activity) {this.activity = activity;}
		
		@Override
		public void onSpeakBegin() {
		}

		@Override
		public void onSpeakPaused() {
			activity.showOnUiThread("暂停播放");
		}

		@Override
		public void onSpeakResumed() {
			activity.showOnUiThread("继续播放");
		}

		@Override
		public void onBufferProgress(int progress, int beginPos, int endPos,
				String info) {
			
		        activity.bufferProgress = progress;
		        // Both percentages go through the tts_toast_format resource. playProgress is the
		        // last value onSpeakProgress stored, so it lags behind buffering. Only the text is
		        // set here; showing the toast is done elsewhere.
		        activity.toast.setText(String.format(activity.getString(R.string.tts_toast_format), activity.bufferProgress, activity.playProgress));
		}

		@Override
		public void onSpeakProgress(int progress, int beginPos, int endPos) {
			activity.playProgress = progress;
		}

		@Override
		public void onCompleted(SpeechError error) {
			// A null error means synthesis finished normally, so the progress dialog is closed.
			if (error == null) {
				activity.dialog.dismiss();
			} else if (error != null) {

				activity.showOnUiThread(error.getPlainDescription(true));
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
	}
