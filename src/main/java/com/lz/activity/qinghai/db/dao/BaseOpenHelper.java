/*
 * Opens the SQLite database at DaoMaster.SCHEMA_VERSION and, on a new file, creates every DAO
 * table without IF NOT EXISTS; subclasses must supply onUpgrade, which this abstract class leaves
 * open.
 */
package com.lz.activity.qinghai.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseOpenHelper extends SQLiteOpenHelper {
	public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
		DaoMaster.createAllTables(db, false);
	}
}
