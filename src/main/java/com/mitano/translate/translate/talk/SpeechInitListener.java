/*
 * Receives the speech recognizer's init result and only logs its code under the activity's tag,
 * changing no state.
 */
package com.mitano.translate.translate.talk;

import android.util.Log;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
    final TalkTranslateActivity activity;
    SpeechInitListener(TalkTranslateActivity activity) { this.activity = activity; }

    @Override
    public void onInit(int code) {
        Log.d(TalkTranslateActivity.TAG, "SpeechRecognizer init() code = " + code);
    }
}
