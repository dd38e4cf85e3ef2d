/*
 * Owns history.db at version 1 and creates info_history on first open, with an autoincrement _id
 * and the four text columns that HistoryDao.insertHistory writes.
 */
package com.mitano.translate.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 历史翻译记录数据库
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
	final HistoryDao dao;
	public HistoryDbHelper(HistoryDao dao) {
		super(dao.context, "history.db", null, 1);
		this.dao = dao;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table info_history(_id Integer primary key autoincrement,zh text,cn text,left text,right text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
