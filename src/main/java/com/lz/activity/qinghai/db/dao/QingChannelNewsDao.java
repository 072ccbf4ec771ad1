/*
 * Maps QingChannelNews objects to rows of QING_CHANNEL_NEWS for greenDAO. Unlike the other tables,
 * its key column is ID without AUTOINCREMENT, so an id given by the entity is stored as is and
 * SQLite only picks one when the id is null. Properties, the DDL, the bind indexes and the cursor
 * offsets list the eight columns in one shared order.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.QingChannelNews;

/**
 * DAO for QING_CHANNEL_NEWS, keyed by the server's news id, so a news item saved again replaces its row.
 */
public class QingChannelNewsDao extends AbstractDao<QingChannelNews, Long> {

	/**
	 * Must match the table name in createTable and dropTable.
	 */
	public static final String TABLENAME = "QING_CHANNEL_NEWS";

	/** Column properties of table QING_CHANNEL_NEWS, in column order. */
	public static class Properties {
		/**
		 * The primary key column is named ID rather than _id, so a CursorAdapter needs an _id
		 * alias in the query.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "ID");
		public final static Property title = new Property(1, String.class, "title", false, "TITLE");
		public final static Property summary = new Property(2, String.class, "summary", false, "SUMMARY");
		public final static Property createTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
		/**
		 * The property is called time but its column is UPDATE_TIME; queries must use the column
		 * name.
		 */
		public final static Property time = new Property(4, String.class, "time", false, "UPDATE_TIME");
		public final static Property newspic = new Property(5, String.class, "newspic", false, "NEWSPIC");
		public final static Property htmlPath = new Property(6, String.class, "htmlPath", false, "HTML_PATH");
		/**
		 * CHANNEL_ID is stored as INTEGER; NULL stays null when read back.
		 */
		public final static Property channelId = new Property(7, Long.class, "channelId", false, "CHANNEL_ID");
	}

	public QingChannelNewsDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// If ifNotExists is false and the table already exists, execSQL throws.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'QING_CHANNEL_NEWS' (" + //
				"'ID' INTEGER PRIMARY KEY," + // 0: id
				"'TITLE' TEXT," + // 1: title
				"'SUMMARY' TEXT," + // 2: summary
				"'CREATE_TIME' TEXT," + // 3: createTime
				"'UPDATE_TIME' TEXT," + // 4: time
				"'NEWSPIC' TEXT," + // 5: newspic
				"'HTML_PATH' TEXT," + // 6: htmlPath
				"'CHANNEL_ID' INTEGER);"); // 7: channelId
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// If ifExists is false, dropping a missing table throws.
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'QING_CHANNEL_NEWS'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, QingChannelNews entity) {
		// Bindings survive on the reused statement, so clearing them first turns null fields into
		// NULL.
		stmt.clearBindings();
		// An id that is present is bound as given, so a row is stored under the server's own id.
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
		if (entity.getSummary() != null) stmt.bindString(3, entity.getSummary());
		if (entity.getImageUrl() != null) stmt.bindString(4, entity.getImageUrl());
		if (entity.getPublishDate() != null) stmt.bindString(5, entity.getPublishDate());
		if (entity.getSource() != null) stmt.bindString(6, entity.getSource());
		if (entity.getUrl() != null) stmt.bindString(7, entity.getUrl());
		if (entity.getType() != null) stmt.bindLong(8, entity.getType());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// Reads the ID column at the entity's first offset; NULL gives null.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected QingChannelNews readEntity(Cursor cursor, int offset) {
		QingChannelNews entity = new QingChannelNews();
		// Creates the entity and delegates to the overload that fills it.
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, QingChannelNews entity, int offset) {
		// isNull is checked before every getter, so NULL numbers are not read as 0; for example,
		// with offset 2 CHANNEL_ID is read from column 9.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setPublishDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setType(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
	}

	@Override
	protected Long updateKeyAfterInsert(QingChannelNews entity, long rowId) {
		// The rowId returned by insert equals ID, because an INTEGER PRIMARY KEY aliases rowid;
		// for an entity inserted with an id, it is the same value it already held.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(QingChannelNews entity) {
		// A null entity gives a null key.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true allows greenDAO updates of existing rows by ID.
		return true;
	}
}
