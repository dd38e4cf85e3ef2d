/*
 * Reads every stored history row into activity.historyItems, reverses the list, and sends message
 * 10 so CharactersHandler shows it. Rows are appended to whatever the list already holds, so the
 * reverse also moves earlier contents to the end.
 */
package com.mitano.translate.translate.language;

import android.database.Cursor;

import com.mitano.translate.model.CharactersBean;

import java.util.Collections;

/**
 * 查询本地历史数据
 */
class LoadHistoryRunnable implements Runnable {
	final CharactersTranslateActivity activity;
	LoadHistoryRunnable(CharactersTranslateActivity activity) {this.activity = activity;}
	@Override
	public void run() {
		Cursor historyCursor = activity.characterDb.queryHistory();
		while (historyCursor.moveToNext()) {
			
			// Each row gets a new bean, so list entries are distinct objects. activity.recordStore
			// is left pointing at the last row read.
			activity.recordStore = new CharactersBean();
			activity.recordStore.setId(historyCursor.getString(historyCursor
					.getColumnIndex("_id")));
			activity.recordStore.setZh(historyCursor.getString(historyCursor
					.getColumnIndex("zh")));
			activity.recordStore.setCn(historyCursor.getString(historyCursor
					.getColumnIndex("cn")));
			activity.recordStore.setFromLanguage(historyCursor.getString(historyCursor
					.getColumnIndex("left")));
			activity.recordStore.setToLanguage(historyCursor.getString(historyCursor
					.getColumnIndex("right")));
			activity.historyItems.add(activity.recordStore);
		}
		historyCursor.close();
		// Example: rows read in the order A, B, C end up as C, B, A, so the row the query returned
		// last is shown first.
		Collections.reverse(activity.historyItems);
		// View changes are left to CharactersHandler, so this method only touches the list and the
		// cursor.
		activity.uiHandler.sendEmptyMessage(10);
	}
}
