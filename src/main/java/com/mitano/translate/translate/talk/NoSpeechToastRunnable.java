/*
 * Shows a short toast in the language chosen by uiLanguage when the given text exactly matches one
 * message, hiding the progress view first. Any other text does nothing, and so does a uiLanguage
 * other than 0 or 1. Any exception is swallowed.
 */
package com.mitano.translate.translate.talk;

import android.view.View;
import android.widget.Toast;

class NoSpeechToastRunnable implements Runnable {
    final TalkTranslateActivity activity;
    final String text;
    NoSpeechToastRunnable(TalkTranslateActivity activity, String text) { this.activity = activity;
        this.text = text; }

    @Override
    public void run() {
        try {
            // uiLanguage 0 gets the Chinese toast and 1 the English one, and both compare the same
            // text ignoring case only.
            if (activity.uiLanguage == 0) {

                if (text.equalsIgnoreCase("您好像没有说话哦.(错误码:10118)")) {
                    activity.progressView.setVisibility(View.GONE);

                    Toast.makeText(activity, "您好像没有说话哦", Toast.LENGTH_SHORT).show();
                }
            } else if (activity.uiLanguage == 1) {
                if (text.equalsIgnoreCase("您好像没有说话哦.(错误码:10118)")) {
                    activity.progressView.setVisibility(View.GONE);
                    Toast.makeText(activity, "It looks like you did not speak, oh",
                            Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
        }

    }

}
