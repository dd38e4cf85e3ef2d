/*
 * Owns the collection.db file at version 1 and creates info_collection when the file is first
 * opened, with an autoincrement _id and the five text columns that CollectionDao.insertCollection
 * fills.
 */
package com.mitano.translate.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 收藏数据库
 */
public class CollectionDbHelper extends SQLiteOpenHelper {
final CollectionDao dao;
	public CollectionDbHelper(CollectionDao dao) {
		super(dao.context, "collection.db", null, 1);
		this.dao = dao;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table info_collection(_id Integer primary key autoincrement,zh text,cn text,left text,right text,state text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
