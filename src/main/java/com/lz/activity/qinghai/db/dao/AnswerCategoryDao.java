package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lz.activity.qinghai.db.bean.AnswerCategory;

/**
 * DAO for ANSWER_CATEGORY. The row id in _id serves as the key and is assigned by SQLite on
 * insert.
 */
public class AnswerCategoryDao extends a.a.a.a_2 {
	public static final String TABLENAME = "ANSWER_CATEGORY";
	
	
	public AnswerCategoryDao(a.a.a.b.a_2 config, DaoSession session) {
		super(config, session);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
				.append("'").append("ANSWER_CATEGORY").append("' ");
		// With AUTOINCREMENT, ids of deleted rows are never reused.
		sql.append("('_id' INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,");
		sql.append("'NAME' TEXT,");
		sql.append("'CODE' TEXT,");
		sql.append("'USAGE' TEXT,");
		sql.append("'STATE' INTEGER,");
		// CATEGORY_ID is UNIQUE, so a duplicate non-null value makes an insert fail. Multiple
		// NULLs are still allowed.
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
	 * Writes the new row id back into the entity, so an inserted category knows its id. For
	 * example, a rowId of 5 sets id 5.
	 */
	protected Long assignKeyAfterInsert(AnswerCategory category,
			long rowId) {
		category.setId(Long.valueOf(rowId));
		return Long.valueOf(rowId);
	}

	@Override
	public Object a(Object entity) {
		return keyOf((AnswerCategory) entity);
	}

	@Override
	protected Object a(Object entity, long rowId) {
		return assignKeyAfterInsert((AnswerCategory) entity, rowId);
	}

	@Override
	public Object c(Cursor cursor, int offset) {
		return readKey(cursor, offset);
	}

	@Override
	public Object d(Cursor cursor, int offset) {
		return readEntity(cursor, offset);
	}

	protected void bindValues(SQLiteStatement statement,
			AnswerCategory category) {
		// Clearing first stops values from a previous entity leaking into parameters that are
		// skipped when null.
		statement.clearBindings();

		Long id = category.getId();
		// A null id leaves parameter 1 unbound, so SQLite assigns the next row id.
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

		content2 = category.getRemark();
		if (content2 != null)
			statement.bindString(6, content2);
	}

	@Override
	protected void a(SQLiteStatement statement, Object entity) {
		bindValues(statement, (AnswerCategory) entity);
	}

	/**
	 * Reads the columns in createTable order, turning each SQL NULL into a Java null.
	 */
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
		return new AnswerCategory(id, name, code, usage, state, categoryId);
	}
}
