/*
 * Holds one talk row's two text views and sound icon, together with the TalkAdapter the row
 * belongs to.
 */
package com.mitano.translate.translate.talk;

import android.widget.ImageView;
import android.widget.TextView;

class TalkViewHolder {
	final TalkAdapter adapter;
	TextView chinese;
	TextView english;
	ImageView sounds;

	TalkViewHolder(TalkAdapter adapter) {
		this.adapter = adapter;
	}
}
