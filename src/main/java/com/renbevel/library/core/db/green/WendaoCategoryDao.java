/*
 * Maps WendaoCategory objects to rows of the WENDAO_CATEGORY table through greenDAO's AbstractDao,
 * which calls the overrides here to bind fields on insert and update and to read rows back from
 * cursors. Each method addresses columns by position, so the order 0 to 2 in Properties, in the
 * CREATE statement and in the cursor offsets must stay the same. The Long id is the key and stays
 * null until an insert fills it from the new row id.
 */
package com.renbevel.library.core.db.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.renbevel.library.core.db.dbbean.WendaoCategory;

/**
 * DAO for WENDAO_CATEGORY: the question-and-answer categories.
 */
public class WendaoCategoryDao extends AbstractDao<WendaoCategory, Long> {

	public static final String TABLENAME = "WENDAO_CATEGORY";

	/** Column properties of table WENDAO_CATEGORY, in column order. */
	public static class Properties {
		/**
		 * Property arguments are ordinal, Java type, property name, whether it is the primary key,
		 * and column name; only Id is marked as the key.
		 */
		public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
		public final static Property CategoryId = new Property(1, Long.class, "CategoryId", false, "CATEGORY_ID");
		public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
	}

	public WendaoCategoryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'WENDAO_CATEGORY' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
				"'CATEGORY_ID' INTEGER," + // 1: CategoryId
				"'NAME' TEXT);"); // 2: Name
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WENDAO_CATEGORY'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, WendaoCategory entity) {
		// Clearing first means a null field leaves its parameter unbound, which SQLite stores as
		// NULL instead of a value left from the previous entity.
		stmt.clearBindings();
		// Statement parameters are 1-based, so the column with ordinal n binds at index n + 1.
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getCategoryId() != null) stmt.bindLong(2, entity.getCategoryId());
		if (entity.getName() != null) stmt.bindString(3, entity.getName());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected WendaoCategory readEntity(Cursor cursor, int offset) {
		WendaoCategory entity = new WendaoCategory();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, WendaoCategory entity, int offset) {
		// offset is added to each column ordinal, so reading can start at any cursor column; a SQL
		// NULL becomes a null field.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected Long updateKeyAfterInsert(WendaoCategory entity, long rowId) {
		// The row id becomes the entity id; for an INTEGER PRIMARY KEY column the two are the same
		// value.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(WendaoCategory entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
