/*
 * Shows a short toast of the given text from the adapter's context and stores it in the adapter's
 * mToast field.
 */
package com.mitano.translate.translate.talk;

import android.widget.Toast;

class TipRunnable implements Runnable {
	final TalkAdapter adapter;
	final String text;

	TipRunnable(TalkAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}

	@Override
	public void run() {
		adapter.mToast = Toast.makeText(adapter.context, text, Toast.LENGTH_SHORT);
		adapter.mToast.show();
	}
}
