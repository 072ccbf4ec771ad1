/*
 * onUpgrade ignores both version numbers: any upgrade wipes every row in the four tables, and the
 * IF EXISTS drop keeps it from failing when a table is absent.
 */
package com.renbevel.library.core.db.green;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Drops all tables on upgrade and recreates them. */
public class DatabaseHelper extends DatabaseOpenHelper {
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DaoMaster.dropAllTables(db, true);
		onCreate(db);
	}
}
