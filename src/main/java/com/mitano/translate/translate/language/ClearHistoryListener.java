/*
 * Positive action of the clear-all dialog. It deletes the whole history.db database file, removing
 * every stored record at once, then hides the history list and its header and bottom layouts.
 */
package com.mitano.translate.translate.language;

import android.content.DialogInterface;
import android.view.View;

/**
 * 清除所有历史记录的操作
 */
class ClearHistoryListener implements DialogInterface.OnClickListener {
	final CharactersTranslateActivity activity;
	ClearHistoryListener(CharactersTranslateActivity activity) {this.activity = activity;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteDatabase("history.db");
		activity.bottomLayout.setVisibility(View.GONE);
		activity.historyList.setVisibility(View.GONE);
		activity.historyLayout.setVisibility(View.GONE);
	}
}
