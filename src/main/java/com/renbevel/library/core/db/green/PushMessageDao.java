/*
 * Maps PushMessage beans to PUSH_MESSAGE in the same way as the other DAOs here: five columns with
 * fixed ordinals 0 to 4, _id as the auto-incrementing key, MESSAGE_ID as text and the three
 * Integer fields as INTEGER columns. bindValues writes a bean into the base class's prepared
 * statement, readEntity rebuilds one from a cursor, and updateKeyAfterInsert stores the new row
 * id.
 */
package com.renbevel.library.core.db.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.renbevel.library.core.db.dbbean.PushMessage;

/**
 * DAO for PUSH_MESSAGE: the pushed messages and their read flag.
 */
public class PushMessageDao extends AbstractDao<PushMessage, Long> {

	public static final String TABLENAME = "PUSH_MESSAGE";

	/** Column properties of table PUSH_MESSAGE, in column order. */
	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
		public final static Property MessageId = new Property(1, String.class, "MessageId", false, "MESSAGE_ID");
		public final static Property Type = new Property(2, Integer.class, "Type", false, "TYPE");
		public final static Property Status = new Property(3, Integer.class, "Status", false, "STATUS");
		public final static Property ReadFlag = new Property(4, Integer.class, "ReadFlag", false, "READ_FLAG");
	}

	public PushMessageDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Quoted names and AUTOINCREMENT behave as in ActionDao: _id is the row id and deleted ids
		// are not reused.
		db.execSQL("CREATE TABLE " + constraint + "'PUSH_MESSAGE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
				"'MESSAGE_ID' TEXT," + // 1: MessageId
				"'TYPE' INTEGER," + // 2: Type
				"'STATUS' INTEGER," + // 3: Status
				"'READ_FLAG' INTEGER);"); // 4: ReadFlag
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PUSH_MESSAGE'");
	}

	/**
	 * Integer fields go through bindLong, widening each int to long; bind indexes are ordinal plus
	 * one, so READ_FLAG (ordinal 4) binds at 5, and a null Integer stays unbound and is stored as
	 * NULL.
	 */
	@Override
	protected void bindValues(SQLiteStatement stmt, PushMessage entity) {
		// Clears values left by the previous entity on the reused statement, so a skipped null
		// field cannot inherit one.
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getMessageId() != null) stmt.bindString(2, entity.getMessageId());
		if (entity.getType() != null) stmt.bindLong(3, entity.getType());
		if (entity.getStatus() != null) stmt.bindLong(4, entity.getStatus());
		if (entity.getReadFlag() != null) stmt.bindLong(5, entity.getReadFlag());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected PushMessage readEntity(Cursor cursor, int offset) {
		PushMessage entity = new PushMessage();
		readEntity(cursor, entity, offset);
		return entity;
	}

	/**
	 * getInt reads each INTEGER column back at offset plus ordinal; NULL becomes a null Integer
	 * rather than 0, keeping unset and zero apart.
	 */
	@Override
	protected void readEntity(Cursor cursor, PushMessage entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
		entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setReadFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
	}

	/**
	 * _id is an INTEGER PRIMARY KEY, so the returned row id is the new key and goes straight into
	 * the bean.
	 */
	@Override
	protected Long updateKeyAfterInsert(PushMessage entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(PushMessage entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
