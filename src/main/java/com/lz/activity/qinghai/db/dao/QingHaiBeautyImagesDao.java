/*
 * Maps IdLabelPair objects onto QING_HAI_BEAUTY_IMAGES rows for greenDAO. createTable and
 * dropTable manage the schema. bindValues writes firstId, secondId and label into _id, ITEM_ID and
 * URL, and readEntity reads the same three columns back in that order. The row id is the key:
 * readKey takes it from column 0, and it is copied into firstId after each insert.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.IdLabelPair;

/**
 * DAO for QING_HAI_BEAUTY_IMAGES: the image URLs (label) of a banner or overview item (secondId).
 */
public class QingHaiBeautyImagesDao extends AbstractDao<IdLabelPair, Long> {

	public static final String TABLENAME = "QING_HAI_BEAUTY_IMAGES";

	/** Column properties of table QING_HAI_BEAUTY_IMAGES, in column order. */
	public static class Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "_id");
		public final static Property itemId = new Property(1, Long.class, "itemId", false, "ITEM_ID");
		public final static Property url = new Property(2, String.class, "url", false, "URL");
	}

	public QingHaiBeautyImagesDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'QING_HAI_BEAUTY_IMAGES' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"'ITEM_ID' INTEGER," + // 1: itemId
				"'URL' TEXT);"); // 2: url
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QING_HAI_BEAUTY_IMAGES'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, IdLabelPair entity) {
		// Cleared first so a null field, whose bind is skipped, goes in as NULL rather than a
		// value left on the statement by an earlier entity.
		stmt.clearBindings();
		// Statement parameters count from 1 while cursor offsets count from 0. A null firstId
		// stays unbound, so SQLite picks the _id.
		if (entity.getFirstId() != null) stmt.bindLong(1, entity.getFirstId());
		if (entity.getSecondId() != null) stmt.bindLong(2, entity.getSecondId());
		if (entity.getLabel() != null) stmt.bindString(3, entity.getLabel());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected IdLabelPair readEntity(Cursor cursor, int offset) {
		IdLabelPair entity = new IdLabelPair();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, IdLabelPair entity, int offset) {
		entity.setFirstId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setSecondId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected Long updateKeyAfterInsert(IdLabelPair entity, long rowId) {
		// E.g. an entity inserted with a null firstId that SQLite stores as row 12 now holds
		// firstId 12, so later updates and deletes address that row.
		entity.setFirstId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(IdLabelPair entity) {
		return entity != null ? entity.getFirstId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
