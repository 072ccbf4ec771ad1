package com.renbevel.library.core.db.green;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens "wendao_db" at DaoMaster's schema version and creates its tables in an empty database.
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
	public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		// The version comes from DaoMaster, so raising SCHEMA_VERSION alone triggers onUpgrade.
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Passes false because onCreate runs only for a new database.
		DaoMaster.createAllTables(db, false);
	}
}
