/*
 * Maps CommunityServiceCms objects to rows of COMMUNITY_SERVICE_CMS for greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity into a reused insert or update
 * statement, and readEntity fills an entity from the cursor columns that begin at a given offset.
 * Every column keeps one position across Properties, the DDL, the bind calls and the cursor reads:
 * ordinal n is bind index n + 1 and cursor column offset + n. Keys are SQLite's autoincrementing
 * _id, which is written back into the entity after each insert.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.CommunityServiceCms;

/**
 * DAO for COMMUNITY_SERVICE_CMS; REGION holds the channel, REMARK the community id, TIME the paging time.
 */
public class CommunityServiceCmsDao extends AbstractDao<CommunityServiceCms, Long> {

	/**
	 * Must match the name used in the SQL of createTable and dropTable.
	 */
	public static final String TABLENAME = "COMMUNITY_SERVICE_CMS";

	/** Column properties of table COMMUNITY_SERVICE_CMS, in column order. */
	public static class Properties {
		/**
		 * Primary key; it uses the _id column name that Android cursor adapters require.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "_id");
		/**
		 * PARENT_ID is stored as INTEGER, and NULL stays null when read back.
		 */
		public final static Property parentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
		public final static Property name = new Property(2, String.class, "name", false, "NAME");
		public final static Property iconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
		public final static Property url = new Property(4, String.class, "url", false, "URL");
		public final static Property phone = new Property(5, String.class, "phone", false, "PHONE");
		public final static Property address = new Property(6, String.class, "address", false, "ADDRESS");
		public final static Property region = new Property(7, String.class, "region", false, "REGION");
		public final static Property remark = new Property(8, String.class, "remark", false, "REMARK");
		public final static Property time = new Property(9, String.class, "time", false, "TIME");
		/**
		 * The last column is INTEGER; it is bound with bindLong but read back with getInt, so its
		 * values must fit in an int to survive a round trip.
		 */
		public final static Property status = new Property(10, Integer.class, "status", false, "STATUS");
	}

	public CommunityServiceCmsDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// If ifNotExists is false and the table already exists, execSQL throws.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// AUTOINCREMENT keeps ids of deleted rows from being handed out again.
		db.execSQL("CREATE TABLE " + constraint + "'COMMUNITY_SERVICE_CMS' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
				"'PARENT_ID' INTEGER," + // 1: parentId
				"'NAME' TEXT," + // 2: name
				"'ICON_URL' TEXT," + // 3: iconUrl
				"'URL' TEXT," + // 4: url
				"'PHONE' TEXT," + // 5: phone
				"'ADDRESS' TEXT," + // 6: address
				"'REGION' TEXT," + // 7: region
				"'REMARK' TEXT," + // 8: remark
				"'TIME' TEXT," + // 9: time
				"'STATUS' INTEGER);"); // 10: status
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// If ifExists is false, dropping a missing table throws.
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMUNITY_SERVICE_CMS'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CommunityServiceCms entity) {
		// Bindings persist on a reused statement, so clearing them first turns each null field
		// into NULL instead of the previous entity's value.
		stmt.clearBindings();
		// With the id left unbound (null), SQLite assigns the next _id.
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getParentId() != null) stmt.bindLong(2, entity.getParentId());
		if (entity.getName() != null) stmt.bindString(3, entity.getName());
		if (entity.getIconUrl() != null) stmt.bindString(4, entity.getIconUrl());
		if (entity.getUrl() != null) stmt.bindString(5, entity.getUrl());
		if (entity.getPhone() != null) stmt.bindString(6, entity.getPhone());
		if (entity.getAddress() != null) stmt.bindString(7, entity.getAddress());
		if (entity.getOpenTime() != null) stmt.bindString(8, entity.getOpenTime());
		if (entity.getRemark() != null) stmt.bindString(9, entity.getRemark());
		if (entity.getIntroduction() != null) stmt.bindString(10, entity.getIntroduction());
		// Bind index 11 is the last of the 11 columns; its value is widened to long for bindLong.
		if (entity.getSort() != null) stmt.bindLong(11, entity.getSort());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// Reads _id at the entity's first column and maps NULL to null rather than 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected CommunityServiceCms readEntity(Cursor cursor, int offset) {
		CommunityServiceCms entity = new CommunityServiceCms();
		// Both readEntity overloads share the same column layout, so this one only creates the
		// object and delegates.
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, CommunityServiceCms entity, int offset) {
		// Checking isNull before each getter keeps NULL numbers from turning into 0.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setOpenTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setIntroduction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		// For example, with offset 0 this reads cursor column 10; with offset 5 it reads column
		// 15.
		entity.setSort(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
	}

	@Override
	protected Long updateKeyAfterInsert(CommunityServiceCms entity, long rowId) {
		// The rowId that insert returned equals _id, because an INTEGER PRIMARY KEY aliases
		// SQLite's rowid; storing it lets later update and delete calls target this row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CommunityServiceCms entity) {
		// A null entity gives a null key instead of throwing.
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true allows greenDAO update calls on this table.
		return true;
	}
}
