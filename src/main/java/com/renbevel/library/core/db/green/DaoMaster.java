/*
 * Entry point to the greenDAO schema: its static methods create or drop the four tables, and an
 * instance registers one DAO config per table on an open database so newSession can build
 * DaoSessions from them.
 */
package com.renbevel.library.core.db.green;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1) of the library's database "wendao_db": knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * DatabaseOpenHelper hands this to SQLiteOpenHelper; raising it triggers
	 * DatabaseHelper.onUpgrade, which drops and recreates every table and so discards their rows.
	 */
	public static final int SCHEMA_VERSION = 1;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		ActionDao.createTable(db, ifNotExists);
		PushMessageDao.createTable(db, ifNotExists);
		PushUpdatePaperDao.createTable(db, ifNotExists);
		WendaoCategoryDao.createTable(db, ifNotExists);
	}

	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		ActionDao.dropTable(db, ifExists);
		PushMessageDao.dropTable(db, ifExists);
		PushUpdatePaperDao.dropTable(db, ifExists);
		WendaoCategoryDao.dropTable(db, ifExists);
	}

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(ActionDao.class);
		registerDaoClass(PushMessageDao.class);
		registerDaoClass(PushUpdatePaperDao.class);
		registerDaoClass(WendaoCategoryDao.class);
	}

	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	/**
	 * Same as newSession() but with a chosen identity scope; the no-argument form uses Session
	 * scope.
	 */
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
