/*
 * Central registry for the eleven table DAOs: static helpers create or drop every table in one
 * fixed order, and the constructor registers each DAO class so its DaoConfig lands in
 * daoConfigMap. Sessions are then built from that map. A DAO added here must also appear in
 * createAllTables, dropAllTables, the constructor and DaoSession, or its table or config will be
 * missing.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed to SQLiteOpenHelper through BaseOpenHelper; raising it makes UpgradeOpenHelper drop
	 * and recreate every table, so all stored rows are lost.
	 */
	public static final int SCHEMA_VERSION = 2;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists false, a table that already exists makes execSQL throw, so that form
		// suits only a fresh database such as the one seen in onCreate.
		ScienceInfoChannelDao.createTable(db, ifNotExists);
		QingChannelNewsDao.createTable(db, ifNotExists);
		ScienceDyanmicDao.createTable(db, ifNotExists);
		QingHaiFavouriteDao.createTable(db, ifNotExists);
		QingHaiBeautyImagesDao.createTable(db, ifNotExists);
		AnswerCategoryDao.createTable(db, ifNotExists);
		AnswerQuestionDao.createTable(db, ifNotExists);
		AnswerBeanDao.createTable(db, ifNotExists);
		CommunityareaTreeDao.createTable(db, ifNotExists);
		CommunityNoticeDao.createTable(db,ifNotExists);
		CommunityServiceCmsDao.createTable(db,ifNotExists);
	}
	
	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		ScienceInfoChannelDao.dropTable(db, ifExists);
		QingChannelNewsDao.dropTable(db, ifExists);
		ScienceDyanmicDao.dropTable(db, ifExists);
		QingHaiFavouriteDao.dropTable(db, ifExists);
		QingHaiBeautyImagesDao.dropTable(db, ifExists);
		AnswerCategoryDao.dropTable(db, ifExists);
		AnswerQuestionDao.dropTable(db, ifExists);
		AnswerBeanDao.dropTable(db, ifExists);
		CommunityareaTreeDao.dropTable(db, ifExists);
		CommunityNoticeDao.dropTable(db,ifExists);
		CommunityServiceCmsDao.dropTable(db,ifExists);
	}

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(ScienceInfoChannelDao.class);
		registerDaoClass(QingChannelNewsDao.class);
		registerDaoClass(ScienceDyanmicDao.class);
		registerDaoClass(QingHaiFavouriteDao.class);
		registerDaoClass(QingHaiBeautyImagesDao.class);
		registerDaoClass(AnswerCategoryDao.class);
		registerDaoClass(AnswerQuestionDao.class);
		registerDaoClass(AnswerBeanDao.class);
		registerDaoClass(CommunityareaTreeDao.class);
		registerDaoClass(CommunityNoticeDao.class);
		registerDaoClass(CommunityServiceCmsDao.class);
	}

	public DaoSession newSession() {
		// Each call builds a separate session with its own per-session identity scope, so entities
		// cached by one session are not shared with another.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
	
}
