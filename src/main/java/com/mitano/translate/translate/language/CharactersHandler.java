/*
 * Handles message 10, which LoadHistoryRunnable, TranslateResponseCallback and
 * DeleteHistoryItemListener send after changing activity.historyItems. On that message it shows
 * the history list and its header and bottom layouts, then rebinds and notifies the adapter. An
 * empty list changes nothing here, so hiding is done by the senders.
 */
package com.mitano.translate.translate.language;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 刷新历史记录列表
 */
class CharactersHandler extends Handler {
	final CharactersTranslateActivity activity;
	CharactersHandler(CharactersTranslateActivity activity) {this.activity = activity;}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10:
			if(activity.historyItems.size()>0){
				activity.historyList.setVisibility(View.VISIBLE);
				activity.historyLayout.setVisibility(View.VISIBLE);
				activity.bottomLayout.setVisibility(View.VISIBLE);
				activity.historyList.setAdapter(activity.historyAdapter);
				activity.historyAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
