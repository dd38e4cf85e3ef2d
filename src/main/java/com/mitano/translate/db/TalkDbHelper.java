/*
 * Owns talk.db at version 1 and creates info_talk on first open, with an autoincrement _id and the
 * same four text columns that TalkDao.insertTalk fills; an empty onUpgrade leaves that table as it
 * is.
 */
package com.mitano.translate.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 对话记录数据库
 */
public class TalkDbHelper extends SQLiteOpenHelper {
	final TalkDao dao;
	public TalkDbHelper(TalkDao dao) {
		super(dao.context, "talk.db", null, 1);
		this.dao = dao;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table info_talk(_id Integer primary key autoincrement,zh text,cn text,left text,right text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
