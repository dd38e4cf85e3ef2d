package com.mitano.translate.translate.talk;

class TipRunnable implements Runnable {
	final TalkAdapter adapter;
	final String text;

	TipRunnable(TalkAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}

	@Override
	public void run() {
	}
}
