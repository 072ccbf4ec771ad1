/*
 * Maps AnswerCategory objects to the ANSWER_CATEGORY table through greenDAO, keyed by an
 * autoincrementing long _id. Static helpers create and drop the table, bindValues fills statement
 * slots 1 to 6 from the entity, and the readEntity overloads read columns at offset plus 0 to 5. A
 * category inserted without an id receives, through updateKeyAfterInsert, the row id SQLite
 * assigns.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.AnswerCategory;

public class AnswerCategoryDao extends AbstractDao<AnswerCategory, Long> {
	public static final String TABLENAME = "ANSWER_CATEGORY";

	public static class Properties {

		public static final Property id = new Property(0,
				Long.class, "id", true, "_id");
		public static final Property name = new Property(1,
				String.class, "name", false, "NAME");
		public static final Property code = new Property(2,
				String.class, "code", false, "CODE");
		public static final Property usage = new Property(3,
				String.class, "usage", false, "USAGE");
		public static final Property state = new Property(4,
				Integer.class, "state", false, "STATE");
		public static final Property categoryId = new Property(5,
				String.class, "category_id", false, "CATEGORY_ID");
	}
	
	
	public AnswerCategoryDao(DaoConfig config, DaoSession session) {
		super(config, session);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
				.append("'").append("ANSWER_CATEGORY").append("' ");
		// _id is an INTEGER PRIMARY KEY, so it aliases the SQLite row id; AUTOINCREMENT keeps ids
		// of deleted rows from being handed out again.
		sql.append("('_id' INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,");
		sql.append("'NAME' TEXT,");
		sql.append("'CODE' TEXT,");
		sql.append("'USAGE' TEXT,");
		sql.append("'STATE' INTEGER,");
		// CATEGORY_ID is UNIQUE but nullable. Two rows with the same category id conflict, while
		// SQLite allows any number of rows with NULL there.
		sql.append("'CATEGORY_ID' TEXT UNIQUE );");
		db.execSQL(sql.toString());
	}

	public static void dropTable(SQLiteDatabase db,
			boolean ifExists) {
		StringBuilder builder = new StringBuilder();
		builder.append("DROP TABLE ");
		String str = "";
		if (ifExists)
			str = "IF EXISTS ";
		db.execSQL(builder.append(str).append("'ANSWER_CATEGORY'").toString());
	}

	/**
	 * Reads _id at offset plus 0 and returns null when the column is NULL.
	 */
	public Long readKey(Cursor cursor, int offset) {
		Long id = null;
		if (!cursor.isNull(offset + 0))
			id = Long.valueOf(cursor.getLong(offset + 0));
		return id;
	}

	public Long keyOf(AnswerCategory category) {
		Long id = null;
		if (category != null)
			id = category.getId();
		return id;
	}

	/**
	 * Copies the new row id into the entity and returns it as the key. For example, a category
	 * inserted with a null id that lands in row 42 ends up with id 42.
	 */
	protected Long assignKeyAfterInsert(AnswerCategory category,
			long rowId) {
		category.setId(Long.valueOf(rowId));
		return Long.valueOf(rowId);
	}

	@Override
	public Long getKey(AnswerCategory entity) {
		return keyOf(entity);
	}

	@Override
	protected Long updateKeyAfterInsert(AnswerCategory entity, long rowId) {
		return assignKeyAfterInsert(entity, rowId);
	}

	protected void bindValues(SQLiteStatement statement,
			AnswerCategory category) {
		// Clearing first ensures skipped null fields are bound as NULL rather than keeping values
		// from an earlier entity.
		statement.clearBindings();

		// A null id leaves slot 1 unbound, so SQLite allocates a fresh _id; a non-null id is
		// inserted as given.
		Long id = category.getId();
		if (id != null)
			statement.bindLong(1, id.longValue());

		String content2 = category.getName();
		if (content2 != null)
			statement.bindString(2, content2);

		content2 = category.getIconUrl();
		if (content2 != null)
			statement.bindString(3, content2);

		content2 = category.getDescription();
		if (content2 != null)
			statement.bindString(4, content2);

		Integer sort = category.getSort();
		if (sort != null)
			statement.bindLong(5, sort.intValue());

		content2 = category.getCategoryId();
		if (content2 != null)
			statement.bindString(6, content2);
	}

	public AnswerCategory readEntity(Cursor cursor, int offset) {
		Long id = null;
		if (!cursor.isNull(offset + 0))
			id = Long.valueOf(cursor.getLong(offset + 0));

		String name = null;
		if (!cursor.isNull(offset + 1))
			name = cursor.getString(offset + 1);

		String code = null;
		if (!cursor.isNull(offset + 2))
			code = cursor.getString(offset + 2);

		String usage = null;
		if (!cursor.isNull(offset + 3))
			usage = cursor.getString(offset + 3);

		Integer state = null;
		if (!cursor.isNull(offset + 4))
			state = Integer.valueOf(cursor.getInt(offset + 4));

		String categoryId = null;
		if (!cursor.isNull(offset + 5))
			categoryId = cursor.getString(offset + 5);
		// Every column, key included, may be NULL here, so each is checked before reading.
		return new AnswerCategory(id, name, code, usage, state, categoryId);
	}

	@Override
	protected void readEntity(Cursor cursor, AnswerCategory entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
		entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	}

	/**
	 * Reports to the greenDAO base class that entities of this type may be updated.
	 */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
