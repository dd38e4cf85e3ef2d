package com.mitano.translate.translate.talk;

import android.view.View;

class TalkSoundClickListener implements View.OnClickListener {
	final TalkAdapter adapter;
	final int position;

	TalkSoundClickListener(TalkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
	}
}
