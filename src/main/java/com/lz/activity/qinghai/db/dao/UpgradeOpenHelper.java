/*
 * Handles any schema version change by dropping every DAO table, using IF EXISTS so absent tables
 * do not fail, then calling onCreate to rebuild them empty.
 */
package com.lz.activity.qinghai.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/** Drops all tables on upgrade and recreates them. */
public class UpgradeOpenHelper extends com.lz.activity.qinghai.db.dao.BaseOpenHelper {
	public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		DaoMaster.dropAllTables(db, true);
		onCreate(db);
	}
}
