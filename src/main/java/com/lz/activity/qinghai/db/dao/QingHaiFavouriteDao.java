/*
 * Maps QingHaiFavourite objects onto the twelve columns of QING_HAI_FAVOURITE for greenDAO.
 * bindValues writes each non-null field into the insert statement by position, and readEntity
 * reads the row back by the same positions, turning NULL columns into null fields. The
 * autoincremented _id is the key: readKey reads it, and updateKeyAfterInsert copies it into the
 * entity. createTable and dropTable take flags that add IF NOT EXISTS or IF EXISTS, so either can
 * run when the table is already there or already gone.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

/**
 * DAO for QING_HAI_FAVOURITE; CONCRETE_ID holds the favourite item's id.
 */
public class QingHaiFavouriteDao extends AbstractDao<QingHaiFavourite, Long> {

	public static final String TABLENAME = "QING_HAI_FAVOURITE";

	/** Column properties of table QING_HAI_FAVOURITE, in column order. */
	public static class Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "_id");
		public final static Property userId = new Property(1, Long.class, "userId", false, "USER_ID");
		public final static Property concreteId = new Property(2, Long.class, "concreteId", false, "CONCRETE_ID");
		public final static Property title = new Property(3, String.class, "title", false, "TITLE");
		public final static Property summary = new Property(4, String.class, "summary", false, "SUMMARY");
		/**
		 * Stored in an INTEGER column as milliseconds since the epoch; the entity holds it as a
		 * Date in createTime.
		 */
		public final static Property favouriteTime = new Property(5, java.util.Date.class, "favouriteTime", false, "FAVOURITE_TIME");
		public final static Property type = new Property(6, Integer.class, "type", false, "TYPE");
		public final static Property imageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
		public final static Property url = new Property(8, String.class, "url", false, "URL");
		public final static Property source = new Property(9, String.class, "source", false, "SOURCE");
		public final static Property author = new Property(10, String.class, "author", false, "AUTHOR");
		public final static Property extra = new Property(11, String.class, "extra", false, "EXTRA");
	}

	public QingHaiFavouriteDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'QING_HAI_FAVOURITE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"'USER_ID' INTEGER," + // 1: userId
				"'CONCRETE_ID' INTEGER," + // 2: concreteId
				"'TITLE' TEXT," + // 3: title
				"'SUMMARY' TEXT," + // 4: summary
				"'FAVOURITE_TIME' INTEGER," + // 5: favouriteTime
				"'TYPE' INTEGER," + // 6: type
				"'IMAGE_URL' TEXT," + // 7: imageUrl
				"'URL' TEXT," + // 8: url
				"'SOURCE' TEXT," + // 9: source
				"'AUTHOR' TEXT," + // 10: author
				"'EXTRA' TEXT);"); // 11: extra
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QING_HAI_FAVOURITE'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, QingHaiFavourite entity) {
		// Cleared first so a field left null, whose bind is skipped, is written as NULL instead of
		// a value bound for an earlier entity.
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getUserId() != null) stmt.bindLong(2, entity.getUserId());
		// CONCRETE_ID takes the entity's itemId, and FAVOURITE_TIME below takes its createTime;
		// readEntity fills the same setters from the same columns.
		if (entity.getItemId() != null) stmt.bindLong(3, entity.getItemId());
		if (entity.getTitle() != null) stmt.bindString(4, entity.getTitle());
		if (entity.getSummary() != null) stmt.bindString(5, entity.getSummary());
		// A Date is bound as getTime(). E.g. one 1500 ms after the epoch goes in as 1500, and
		// readEntity rebuilds it as new Date(1500).
		if (entity.getCreateTime() != null) stmt.bindLong(6, entity.getCreateTime().getTime());
		if (entity.getType() != null) stmt.bindLong(7, entity.getType());
		if (entity.getImageUrl() != null) stmt.bindString(8, entity.getImageUrl());
		if (entity.getUrl() != null) stmt.bindString(9, entity.getUrl());
		if (entity.getSource() != null) stmt.bindString(10, entity.getSource());
		if (entity.getAuthor() != null) stmt.bindString(11, entity.getAuthor());
		if (entity.getExtra() != null) stmt.bindString(12, entity.getExtra());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected QingHaiFavourite readEntity(Cursor cursor, int offset) {
		// Builds an empty entity and fills it through the overload below, so both read paths share
		// one column order.
		QingHaiFavourite entity = new QingHaiFavourite();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, QingHaiFavourite entity, int offset) {
		// offset is where this table's columns start in the cursor row, so the same reads work
		// when they follow another table's columns. Column offset+n here is statement parameter
		// n+1 in bindValues.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
		entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setCreateTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
		entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
		entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setExtra(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
	}

	@Override
	protected Long updateKeyAfterInsert(QingHaiFavourite entity, long rowId) {
		// rowId is the _id SQLite gave the new row; writing it back lets getKey find the entity
		// for later updates and deletes.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(QingHaiFavourite entity) {
		// A null entity, or one not yet inserted and so without an id, gives a null key.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
