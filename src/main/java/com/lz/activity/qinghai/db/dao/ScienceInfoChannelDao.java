/*
 * Maps ScienceInfoChannel entities to the SCIENCE_INFO_CHANNEL table, which has two nullable
 * columns, ID and NAME. The key type is Void, so every key method returns null. Writes go through
 * bindValues. Reads go through the two readEntity variants, both taking columns 0 and 1 relative
 * to a cursor offset.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.ScienceInfoChannel;

public class ScienceInfoChannelDao extends AbstractDao<ScienceInfoChannel, Void> {

	public static final String TABLENAME = "SCIENCE_INFO_CHANNEL";

	/**
	 * Column properties of table SCIENCE_INFO_CHANNEL.
	*/
	public static class Properties {
		/**
		 * Property ordinals 0 and 1 must match the bind indexes 1 and 2 and the cursor offsets
		 * used below.
		 */
		public final static Property id = new Property(0,
				Long.class, "id", false, "ID");
		public final static Property name = new Property(1,
				String.class, "name", false, "NAME");
	}

	public ScienceInfoChannelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// ID is UNIQUE but not a primary key, so rows keep SQLite's implicit rowid, and inserting
		// a second row with the same non-null id fails the constraint.
		db.execSQL("CREATE TABLE " + constraint + "'SCIENCE_INFO_CHANNEL' (" + //
				"'ID' INTEGER UNIQUE ," + // 0: id
				"'NAME' TEXT);"); // 1: name
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SCIENCE_INFO_CHANNEL'";
		db.execSQL(sql);
	}

	protected void bindValues(SQLiteStatement stmt, ScienceInfoChannel entity) {
		// The statement is reused, so clearing first matters: a null field skips its bind and
		// would otherwise keep the previous entity's value, whereas once cleared it is written as
		// NULL.
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
	}

	public Void readKey(Cursor cursor, int offset) {
		return null;
	}    

	public ScienceInfoChannel readEntity(Cursor cursor, int offset) {
		// The offset lets an entity be read from a cursor that has other columns first; for offset
		// 3, id comes from column 3 and name from column 4.
		ScienceInfoChannel entity = new ScienceInfoChannel( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
		);
		return entity;
	}

	/**
	 * With a Void key, the rowId SQLite assigns is discarded and never copied back into the
	 * entity.
	 */
	protected Void updateKeyAfterInsert(ScienceInfoChannel entity, long rowId) {
		// Unsupported or missing PK type
		return null;
	}

	public Void getKey(ScienceInfoChannel entity) {
		return null;
	}

	@Override
	protected void readEntity(Cursor cursor, ScienceInfoChannel entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
	
}
