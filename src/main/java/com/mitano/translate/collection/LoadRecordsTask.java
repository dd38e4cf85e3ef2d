/*
 * Runs on the thread started in MyCollectionActivity.onCreate and reads each cursor row into a new
 * TranslateResult appended to the activity's records. It then closes the cursor and the database
 * helper and reverses the list, so the last row read comes first. Finally it posts message 1,
 * which CollectionHandler's default case handles.
 */
package com.mitano.translate.collection;

import android.database.Cursor;

import com.mitano.translate.model.TranslateResult;
import com.mitano.translate.db.CollectionDao;

import java.util.Collections;

class LoadRecordsTask implements Runnable {
	final MyCollectionActivity activity;

	LoadRecordsTask(MyCollectionActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.database = new CollectionDao(activity);
		Cursor cursor = activity.database.queryCollections();
		while (cursor.moveToNext()) {
			activity.currentRecord = new TranslateResult();
			activity.currentRecord
					.setId(cursor.getString((cursor.getColumnIndex("_id"))));
			activity.currentRecord.setFromLanguage(cursor.getString(cursor
					.getColumnIndex("zh")));
			activity.currentRecord.setToLanguage(cursor.getString(cursor
					.getColumnIndex("cn")));
			activity.currentRecord.setLeftLanguage(cursor.getString(cursor
					.getColumnIndex("left")));
			activity.currentRecord.setRightLanguage(cursor.getString(cursor
					.getColumnIndex("right")));
			activity.records.add(activity.currentRecord);
		}
		cursor.close();
		activity.database.dbHelper.close();
		Collections.reverse(activity.records);
		activity.handler.sendEmptyMessage(1);
	}
}
