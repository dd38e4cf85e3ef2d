/*
 * Drives one recognition session through state shared on the activity. onBeginOfSpeech resets
 * recognizedText and speechEnded, and onResult appends each parsed chunk. Once speech has ended
 * and the last chunk arrives, the joined text goes to translate. onEndOfSpeech must set
 * speechEnded before that final result, or no translation starts.
 */
package com.mitano.translate.translate.talk;

import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

class SpeechRecognizerListener implements RecognizerListener {
    final TalkTranslateActivity activity;
    SpeechRecognizerListener(TalkTranslateActivity activity) { this.activity = activity; }

    @Override
    public void onBeginOfSpeech() {
        if (activity.uiLanguage == 0) {
            activity.showMessage("开始说话");
        } else if (activity.uiLanguage == 1) {
            activity.showMessage("Began to speak");
        }
        // Cleared here so chunks from an earlier session are not prepended to the new text.
        activity.recognizedText = "";
        activity.speechEnded = false;

    }

    @Override
    public void onError(SpeechError error) {
        activity.showMessage(error.getPlainDescription(true));

    }

    @Override
    public void onEndOfSpeech() {
        if (activity.uiLanguage == 0) {
            activity.showMessage("结束说话");
        } else if (activity.uiLanguage == 1) {
            activity.showMessage("End to talk");

        }
        activity.speechEnded = true;

    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {

        String text = SpeechJsonParser.parseResult(results.getResultString());
        activity.recognizedText = activity.recognizedText + text;

        // Both conditions are needed, so a final chunk that arrives before onEndOfSpeech triggers
        // no translation.
        if (activity.speechEnded && isLast) {
            try {


                // Only "zh" and "en" are handled, each translated into the other, so any other
                // sourceLanguage translates nothing.
                if (activity.sourceLanguage.equalsIgnoreCase("zh")) {
                    activity.translate(activity.recognizedText, "zh", "en", activity);
                }
                if (activity.sourceLanguage.equalsIgnoreCase("en")) {
                    activity.translate(activity.recognizedText, "en", "zh", activity);
                }


            } catch (Exception e) {

                // On any failure, such as a null sourceLanguage throwing on equalsIgnoreCase, the
                // source language falls back to "zh".
                activity.sourceLanguage = "zh";
            }

        }
        Log.i("text------------------", activity.recognizedText);
    }

    @Override
    public void onVolumeChanged(int volume) {

    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

}
