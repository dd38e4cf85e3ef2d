/*
 * Reads and writes saved collection entries in the info_collection table of the database built by
 * CollectionDbHelper. Each write opens the writable database, does its work and closes it again.
 * queryCollections opens the database but leaves it open, because the returned Cursor still needs
 * it, and the caller owns that cursor.
 */
package com.mitano.translate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mitano.translate.model.TranslateResult;

import java.util.List;

/**
 * 收藏
 */
public class CollectionDao {
	Context context;
	public CollectionDbHelper dbHelper;
	SQLiteDatabase database;
	public CollectionDao(Context context){
		this.context = context;
		this.dbHelper = new CollectionDbHelper(this);
	}
	/**
	 * 批量删除收藏
	 * 
	 * @param deleteList
	 */
	public int deleteCollections(List deleteList) {
		// Elements must be TranslateResult objects whose id is an _id in the table. The return
		// value is the sum of the rows removed: two existing ids give 2, and an empty list gives 0
		// after an open and close.
		database = openWritableDatabase();
		int number = 0;
		for (int i = 0; i < deleteList.size(); i++) {
			String[] whereArgs = { String.valueOf(((TranslateResult) deleteList.get(i)).getId()) };
			number += database.delete("info_collection", "_id=?", whereArgs);
		}
		closeDatabase(database);
		return number;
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
	 * 插入收藏
	 */
	public void insertCollection(String zh, String cn, String left,String right,String state) {
		database = openWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("zh", zh);
		cv.put("cn", cn);
		cv.put("left", left);
		cv.put("right", right);
		cv.put("state", state);
		database.insert("info_collection", "zh", cv);
		closeDatabase(database);
	}
	/**
	 * 查询所有的收藏
	 */
	public Cursor queryCollections() {
		database = openWritableDatabase();
		Cursor cursor = database.query("info_collection", null, null, null, null, null, null);
		return cursor;
	}
	
}
