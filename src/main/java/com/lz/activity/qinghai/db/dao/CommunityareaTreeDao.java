/*
 * Maps CommunityareaTree objects to rows of COMMUNITYAREA_TREE for greenDAO. The table's primary
 * key is the autoincrementing _id, separate from the TEXT column ID. bindValues, readKey and
 * readEntity walk the same nine columns in the order that Properties and createTable declare. The
 * boolean column is stored as an SQLite integer and converted in both directions here. createTable
 * must have run on the database before any other method touches it.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.CommunityareaTree;

/**
 * DAO for COMMUNITYAREA_TREE; ID holds the area's server id (name), IS_SUB whether it is subscribed (enabled).
 */
public class CommunityareaTreeDao extends AbstractDao<CommunityareaTree, Long> {

	/**
	 * Must match the table name in createTable and dropTable.
	 */
	public static final String TABLENAME = "COMMUNITYAREA_TREE";

	/** Column properties of table COMMUNITYAREA_TREE, in column order. */
	public static class Properties {
		/**
		 * The primary key lives in _id, so readKey reads this column, not ID.
		 */
		public final static Property rowId = new Property(0, Long.class, "rowId", true, "_id");
		/**
		 * ID is plain TEXT with no uniqueness constraint, so duplicate values can be stored.
		 */
		public final static Property id = new Property(1, String.class, "id", false, "ID");
		public final static Property code = new Property(2, String.class, "code", false, "CODE");
		public final static Property parentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
		public final static Property level = new Property(4, String.class, "level", false, "LEVEL");
		public final static Property name = new Property(5, String.class, "name", false, "NAME");
		public final static Property pinyin = new Property(6, String.class, "pinyin", false, "PINYIN");
		public final static Property remark = new Property(7, String.class, "remark", false, "REMARK");
		/**
		 * A Boolean property stored in an INTEGER column, since SQLite has no boolean type.
		 */
		public final static Property isSub = new Property(8, Boolean.class, "isSub", false, "IS_SUB");
	}

	public CommunityareaTreeDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// If ifNotExists is false and the table is present, execSQL throws.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Column order here fixes the bind indexes and cursor offsets used below.
		db.execSQL("CREATE TABLE " + constraint + "'COMMUNITYAREA_TREE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: rowId
				"'ID' TEXT," + // 1: id
				"'CODE' TEXT," + // 2: code
				"'PARENT_ID' TEXT," + // 3: parentId
				"'LEVEL' TEXT," + // 4: level
				"'NAME' TEXT," + // 5: name
				"'PINYIN' TEXT," + // 6: pinyin
				"'REMARK' TEXT," + // 7: remark
				"'IS_SUB' INTEGER);"); // 8: isSub
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// If ifExists is false, dropping a table that is absent throws.
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMUNITYAREA_TREE'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CommunityareaTree entity) {
		// The statement is reused, so bindings are cleared first; otherwise a null field would
		// keep the last entity's value instead of NULL.
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getName() != null) stmt.bindString(2, entity.getName());
		if (entity.getCode() != null) stmt.bindString(3, entity.getCode());
		if (entity.getParentId() != null) stmt.bindString(4, entity.getParentId());
		if (entity.getLevel() != null) stmt.bindString(5, entity.getLevel());
		if (entity.getFullName() != null) stmt.bindString(6, entity.getFullName());
		if (entity.getPinyin() != null) stmt.bindString(7, entity.getPinyin());
		if (entity.getRemark() != null) stmt.bindString(8, entity.getRemark());
		// true is stored as 1 and false as 0; a null Boolean leaves IS_SUB as NULL.
		if (entity.getEnabled() != null) stmt.bindLong(9, entity.getEnabled() ? 1l : 0l);
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// Reads _id at the entity's first column; NULL becomes null rather than 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected CommunityareaTree readEntity(Cursor cursor, int offset) {
		CommunityareaTree entity = new CommunityareaTree();
		// offset is the first cursor column belonging to this entity, which is 0 unless other
		// columns come before it.
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, CommunityareaTree entity, int offset) {
		// Each column is checked with isNull before reading, so a NULL number stays null instead
		// of being read as 0.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setFullName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		// Any nonzero value reads as true; NULL reads as null, not false.
		entity.setEnabled(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
	}

	@Override
	protected Long updateKeyAfterInsert(CommunityareaTree entity, long rowId) {
		// rowId from insert equals the new _id, because an INTEGER PRIMARY KEY aliases SQLite's
		// rowid.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CommunityareaTree entity) {
		// A null entity gives a null key.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true allows greenDAO updates of existing rows.
		return true;
	}
}
