/*
 * Stores translation history rows in info_history through HistoryDbHelper. Insert and delete each
 * open the writable database and close it when done. queryHistory returns a Cursor over all rows
 * and leaves the database open for that cursor.
 */
package com.mitano.translate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 历史记录
 */
public class HistoryDao {
	public HistoryDbHelper dbHelper;
	Context context;
	SQLiteDatabase database;

	public HistoryDao(Context context) {
		this.context = context;
		this.dbHelper = new HistoryDbHelper(this);
	}

	public SQLiteDatabase openWritableDatabase() {
		return dbHelper.getWritableDatabase();
	}

	public void closeDatabase(SQLiteDatabase database) {
		if (database != null) {
			database.close();
		}
	}

	/**
	 * 删除历史记录
	 * 
	 * @param id
	 */
	public void deleteHistory(String id) {
		database = openWritableDatabase();
		// String.valueOf turns a null id into "null", which matches no _id, so nothing is deleted;
		// the number of removed rows is not reported.
		String[] whereArgs = { String.valueOf(id) };
		database.delete("info_history", "_id=?", whereArgs);
		closeDatabase(database);
	}

	/**
	 * 插入翻译记录
	 */
	public void insertHistory(String zh, String cn, String left, String right) {
		database = openWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("zh", zh);
		cv.put("cn", cn);
		cv.put("left", left);
		cv.put("right", right);
		database.insert("info_history", "zh", cv);
		closeDatabase(database);
	}

	/**
	 * 查询所有的翻译记录
	 */
	public Cursor queryHistory() {
		database = openWritableDatabase();
		// No ordering is requested, so callers cannot count on rows coming back in insertion
		// order.
		Cursor cursor = database.query("info_history", null, null, null, null, null, null );
		return cursor;
	}
}
