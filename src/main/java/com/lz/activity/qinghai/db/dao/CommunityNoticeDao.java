/*
 * Maps CommunityNotice objects to rows of the COMMUNITY_NOTICE SQLite table through greenDAO. The
 * static methods create and drop the table, bindValues fills an insert or update statement from an
 * entity, and readKey and readEntity rebuild entities from a cursor. Properties, the CREATE TABLE
 * column list, the bind indexes and the cursor offsets all share one order: column n is Property
 * ordinal n, bind index n + 1 and cursor column offset + n. A new column must go in the same
 * position in all four places. createTable must run before any read or write.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.CommunityNotice;

/**
 * DAO for COMMUNITY_NOTICE; ADDRESS holds the community id, TIME the paging time.
 */
public class CommunityNoticeDao extends AbstractDao<CommunityNotice, Long> {

	/**
	 * Must match the table name written in createTable and dropTable.
	 */
	public static final String TABLENAME = "COMMUNITY_NOTICE";

	/** Column properties of table COMMUNITY_NOTICE, in column order. */
	public static class Properties {
		/**
		 * This is the only property flagged as the primary key; its column is named _id, the name
		 * Android cursor adapters look for.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "_id");
		public final static Property title = new Property(1, String.class, "title", false, "TITLE");
		public final static Property content = new Property(2, String.class, "content", false, "CONTENT");
		public final static Property publisher = new Property(3, String.class, "publisher", false, "PUBLISHER");
		public final static Property publishTime = new Property(4, String.class, "publishTime", false, "PUBLISH_TIME");
		public final static Property time = new Property(5, String.class, "time", false, "TIME");
		public final static Property address = new Property(6, String.class, "address", false, "ADDRESS");
		public final static Property contact = new Property(7, String.class, "contact", false, "CONTACT");
		public final static Property status = new Property(8, String.class, "status", false, "STATUS");
		public final static Property link = new Property(9, String.class, "link", false, "LINK");
		/**
		 * The only BLOB column, written with bindBlob and read with getBlob.
		 */
		public final static Property attachment = new Property(10, byte[].class, "attachment", false, "ATTACHMENT");
	}

	public CommunityNoticeDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// When ifNotExists is true, an existing table is left untouched; when it is false,
		// creating over an existing table throws an SQLiteException.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so an old id cannot
		// point to a newer notice.
		db.execSQL("CREATE TABLE " + constraint + "'COMMUNITY_NOTICE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"'TITLE' TEXT," + // 1: title
				"'CONTENT' TEXT," + // 2: content
				"'PUBLISHER' TEXT," + // 3: publisher
				"'PUBLISH_TIME' TEXT," + // 4: publishTime
				"'TIME' TEXT," + // 5: time
				"'ADDRESS' TEXT," + // 6: address
				"'CONTACT' TEXT," + // 7: contact
				"'STATUS' TEXT," + // 8: status
				"'LINK' TEXT," + // 9: link
				"'ATTACHMENT' BLOB);"); // 10: attachment
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// When ifExists is false, dropping a table that is missing throws.
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMUNITY_NOTICE'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CommunityNotice entity) {
		// The compiled statement is reused from one entity to the next; clearing it first means a
		// null field binds as NULL instead of keeping the previous entity's value.
		stmt.clearBindings();
		// If the id is null it is left unbound, and SQLite then picks the next _id itself.
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
		if (entity.getContent() != null) stmt.bindString(3, entity.getContent());
		if (entity.getPublisher() != null) stmt.bindString(4, entity.getPublisher());
		if (entity.getPublishTime() != null) stmt.bindString(5, entity.getPublishTime());
		if (entity.getCategory() != null) stmt.bindString(6, entity.getCategory());
		if (entity.getAddress() != null) stmt.bindString(7, entity.getAddress());
		if (entity.getContact() != null) stmt.bindString(8, entity.getContact());
		if (entity.getStatus() != null) stmt.bindString(9, entity.getStatus());
		if (entity.getLink() != null) stmt.bindString(10, entity.getLink());
		if (entity.getAttachment() != null) stmt.bindBlob(11, entity.getAttachment());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// The key sits in the first entity column; a NULL there gives null rather than 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected CommunityNotice readEntity(Cursor cursor, int offset) {
		CommunityNotice entity = new CommunityNotice();
		// offset is where this entity's columns begin in the cursor: 0 for a plain query, and
		// higher when another table's columns come first.
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, CommunityNotice entity, int offset) {
		// Each column is checked with isNull first, so a NULL number stays null instead of being
		// read as 0.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setPublisher(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setPublishTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setContact(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setLink(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		// For example, with offset 3 the attachment is read from cursor column 13.
		entity.setAttachment(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
	}

	@Override
	protected Long updateKeyAfterInsert(CommunityNotice entity, long rowId) {
		// rowId is the value SQLite's insert returned; because _id is an INTEGER PRIMARY KEY it
		// equals the new _id. Storing it in the entity lets later update and delete calls find the
		// row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CommunityNotice entity) {
		// A null entity gives a null key instead of throwing.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true lets greenDAO update existing rows of this table by key.
		return true;
	}
}
