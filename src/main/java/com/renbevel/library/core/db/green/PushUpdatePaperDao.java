/*
 * Maps PushUpdatePaper beans to PUSH_UPDATE_PAPER with four columns, ordinals 0 to 3: _id as the
 * auto-incrementing key and TEXT columns for idString, contentString and productString. Only those
 * four fields are bound and read, so the bean's pushProducts list is never stored. Otherwise it
 * follows the same bind, read and key pattern as the other DAOs.
 */
package com.renbevel.library.core.db.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.renbevel.library.core.db.dbbean.PushUpdatePaper;

/**
 * DAO for PUSH_UPDATE_PAPER: a pushed paper update, its products joined into comma lists.
 */
public class PushUpdatePaperDao extends AbstractDao<PushUpdatePaper, Long> {

	public static final String TABLENAME = "PUSH_UPDATE_PAPER";

	/** Column properties of table PUSH_UPDATE_PAPER, in column order. */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
		public final static Property IdString = new Property(1, String.class, "IdString", false, "ID_STRING");
		public final static Property ContentString = new Property(2, String.class, "ContentString", false, "CONTENT_STRING");
		public final static Property ProductString = new Property(3, String.class, "ProductString", false, "PRODUCT_STRING");
	}

	public PushUpdatePaperDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'PUSH_UPDATE_PAPER' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
				"'ID_STRING' TEXT," + // 1: IdString
				"'CONTENT_STRING' TEXT," + // 2: ContentString
				"'PRODUCT_STRING' TEXT);"); // 3: ProductString
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUSH_UPDATE_PAPER'");
	}

	/**
	 * Binds at ordinal plus one, e.g. PRODUCT_STRING (ordinal 3) at index 4; pushProducts has no
	 * column and is ignored here.
	 */
	@Override
	protected void bindValues(SQLiteStatement stmt, PushUpdatePaper entity) {
		// Prevents a null field from keeping the previous entity's value on the reused statement.
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getIdString() != null) stmt.bindString(2, entity.getIdString());
		if (entity.getContentString() != null) stmt.bindString(3, entity.getContentString());
		if (entity.getProductString() != null) stmt.bindString(4, entity.getProductString());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected PushUpdatePaper readEntity(Cursor cursor, int offset) {
		PushUpdatePaper entity = new PushUpdatePaper();
		readEntity(cursor, entity, offset);
		return entity;
	}

	/**
	 * Fills the four column fields at offset plus ordinal; pushProducts is not touched, so a new
	 * bean keeps it null and an existing one keeps whatever list it had.
	 */
	@Override
	protected void readEntity(Cursor cursor, PushUpdatePaper entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setIdString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setContentString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setProductString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
	}

	/**
	 * Writes the new row id, which equals _id, back into the bean.
	 */
	@Override
	protected Long updateKeyAfterInsert(PushUpdatePaper entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(PushUpdatePaper entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
