/*
 * Maps ScienceDyanmic objects onto SCIENCE_DYANMIC rows for greenDAO: bindValues writes seven
 * columns, and readEntity reads them back at matching positions. The key column ID is an INTEGER
 * PRIMARY KEY without AUTOINCREMENT. An entity that carries an id is therefore stored under that
 * id, while one with a null id gets a rowid chosen by SQLite, which updateKeyAfterInsert copies
 * into it.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.ScienceDyanmic;

/**
 * DAO for SCIENCE_DYANMIC, keyed by the server's id, so an item saved again replaces its row.
 */
public class ScienceDyanmicDao extends AbstractDao<ScienceDyanmic, Long> {

	public static final String TABLENAME = "SCIENCE_DYANMIC";

	/** Column properties of table SCIENCE_DYANMIC, in column order. */
	public static class Properties {
		/**
		 * Each ordinal equals the column's position in CREATE TABLE and its cursor offset in
		 * readEntity.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "ID");
		public final static Property title = new Property(1, String.class, "title", false, "TITLE");
		public final static Property summary = new Property(2, String.class, "summary", false, "SUMMARY");
		public final static Property newspic = new Property(3, String.class, "newspic", false, "NEWSPIC");
		public final static Property htmlPath = new Property(4, String.class, "htmlPath", false, "HTML_PATH");
		public final static Property createTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
		public final static Property updateTime = new Property(6, String.class, "updateTime", false, "UPDATE_TIME");
	}

	public ScienceDyanmicDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'SCIENCE_DYANMIC' (" + //
				"'ID' INTEGER PRIMARY KEY," + // 0: id
				"'TITLE' TEXT," + // 1: title
				"'SUMMARY' TEXT," + // 2: summary
				"'NEWSPIC' TEXT," + // 3: newspic
				"'HTML_PATH' TEXT," + // 4: htmlPath
				"'CREATE_TIME' TEXT," + // 5: createTime
				"'UPDATE_TIME' TEXT);"); // 6: updateTime
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCIENCE_DYANMIC'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ScienceDyanmic entity) {
		// Cleared first so a null field, whose bind is skipped, becomes NULL instead of keeping a
		// value bound for an earlier entity.
		stmt.clearBindings();
		// Parameter n here and cursor offset n-1 in readEntity name the same column, so each
		// getter's value comes back through its own setter.
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
		if (entity.getSummary() != null) stmt.bindString(3, entity.getSummary());
		if (entity.getImageUrl() != null) stmt.bindString(4, entity.getImageUrl());
		if (entity.getPublishDate() != null) stmt.bindString(5, entity.getPublishDate());
		if (entity.getSource() != null) stmt.bindString(6, entity.getSource());
		if (entity.getUrl() != null) stmt.bindString(7, entity.getUrl());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected ScienceDyanmic readEntity(Cursor cursor, int offset) {
		ScienceDyanmic entity = new ScienceDyanmic();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, ScienceDyanmic entity, int offset) {
		// offset is this table's first column in the cursor row; each NULL column becomes a null
		// field.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setPublishDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

	@Override
	protected Long updateKeyAfterInsert(ScienceDyanmic entity, long rowId) {
		// Because ID is the rowid, rowId equals the id the entity was bound with when it had one
		// (e.g. 42 in, 42 back); otherwise it is the id SQLite assigned.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(ScienceDyanmic entity) {
		// Null for a null entity or for one whose id is still unset.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
