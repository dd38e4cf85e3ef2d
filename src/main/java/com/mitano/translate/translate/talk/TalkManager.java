package com.mitano.translate.translate.talk;

import android.app.Activity;

class TalkManager {
	final Activity activity;

	TalkManager(Activity activity) {
		this.activity = activity;
	}
}
