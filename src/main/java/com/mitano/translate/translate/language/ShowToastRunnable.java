/*
 * Sets the text of the activity's shared Toast and shows it. Reusing one Toast replaces the
 * current message, and the Runnable form lets callers post it to another thread's queue.
 */
package com.mitano.translate.translate.language;

/**
 * toast
 */
class ShowToastRunnable implements Runnable {
	final CharactersTranslateActivity activity;
	final String text;
	ShowToastRunnable(CharactersTranslateActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	@Override
	public void run() {
		activity.toast.setText(text);
		activity.toast.show();
	}
}
