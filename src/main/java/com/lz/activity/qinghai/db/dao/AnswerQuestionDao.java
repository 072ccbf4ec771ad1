/*
 * Maps AnswerQuestion objects to the ANSWER_QUESTION table through greenDAO, keyed by the text
 * question id instead of the SQLite row id. Static helpers create and drop the table. bindValues
 * fills statement slots 1 to 10 from the entity, and the readEntity overloads read cursor columns
 * at offset plus 0 to 9. Each entity the base class attaches is given the session stored at
 * construction.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.qinghai.db.bean.AnswerQuestion;

public class AnswerQuestionDao extends AbstractDao<AnswerQuestion, String> {

	public static final String TABLENAME = "ANSWER_QUESTION";
	private DaoSession session;

	/**
	 * Ordinals 0 to 9 match the column order in createTable; questionId, the last, is the only key
	 * property.
	 */
	public static class Properties {

		public static final Property content = new Property(0,
				String.class, "content", false, "CONTENT");
		public static final Property title = new Property(1,
				String.class, "title", false, "TITLE");
		public static final Property createTime = new Property(2,
				String.class, "createTime", false, "CREATE_TIME");
		public static final Property updateTime = new Property(3,
				String.class, "updateTime", false, "UPDATE_TIME");
		public static final Property account = new Property(4,
				String.class, "account", false, "ACCOUNT");
		public static final Property userType = new Property(5,
				Integer.class, "userType", false, "USER_TYPE");
		public static final Property categoryName = new Property(6,
				String.class, "category_name", false, "CATEGORY_NAME");
		public static final Property categoryId = new Property(7,
				String.class, "category_id", false, "CATEGORY_ID");
		public static final Property state = new Property(8,
				Integer.class, "state", false, "STATE");
		public static final Property questionId = new Property(9,
				String.class, "question_id", true, "QUESTION_ID");
	}

	public AnswerQuestionDao(DaoConfig config, DaoSession session) {
		super(config, session);
		this.session = session;
	}

	/**
	 * Passing ifNotExists true adds IF NOT EXISTS, so repeated calls on an existing table do not
	 * fail.
	 */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "").append("'").append("ANSWER_QUESTION").append("' ");
		sql.append("('CONTENT' TEXT,");
		sql.append("'TITLE' TEXT,");
		sql.append("'CREATE_TIME' TEXT,");
		sql.append("'UPDATE_TIME' TEXT,");
		sql.append("'ACCOUNT' TEXT,");
		sql.append("'USER_TYPE' INTEGER,");
		sql.append("'CATEGORY_NAME' TEXT,");
		sql.append("'CATEGORY_ID' TEXT,");
		sql.append("'STATE' INTEGER,");
		// QUESTION_ID is the text primary key; SQLite rejects a second question inserted with the
		// same id.
		sql.append("'QUESTION_ID' TEXT PRIMARY KEY NOT NULL UNIQUE );");
		db.execSQL(sql.toString());
	}

	/**
	 * With ifExists false, dropping a missing table raises an SQLite error.
	 */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		StringBuilder builder = new StringBuilder();
		builder.append("DROP TABLE ");
		String str = "";
		if (ifExists)
			str = "IF EXISTS ";
		db.execSQL(builder.append(str).append("'ANSWER_QUESTION'").toString());
	}

	@Override
	public String getKey(AnswerQuestion entity) {
		return keyOf(entity);
	}

	/**
	 * Insertion never changes the key: the question's own id is returned, and getKey below ignores
	 * the row id.
	 */
	@Override
	protected String updateKeyAfterInsert(AnswerQuestion entity, long rowId) {
		return getKey(entity, rowId);
	}

	/**
	 * Reads column offset plus 9 without a null check. QUESTION_ID is NOT NULL, so a stored row
	 * always has it; with offset 0 that is the tenth column.
	 */
	public String readKey(Cursor cursor, int offset) {
		return cursor.getString(offset + 9);
	}

	protected String getKey(AnswerQuestion question, long rowId) {
		return question.getQuestionId();
	}

	/**
	 * Null values are skipped, leaving their slots NULL after clearBindings; only the question id
	 * in slot 10 is bound unconditionally.
	 */
	protected void bindValues(SQLiteStatement statement, AnswerQuestion question) {
		statement.clearBindings();
		String content1 = question.getTitle();
		if (content1 != null)
			statement.bindString(1, content1);

		content1 = question.getDescription();
		if (content1 != null)
			statement.bindString(2, content1);

		content1 = question.getImageUrl();
		if (content1 != null)
			statement.bindString(3, content1);

		content1 = question.getCreateTime();
		if (content1 != null)
			statement.bindString(4, content1);

		content1 = question.getUpdateTime();
		if (content1 != null)
			statement.bindString(5, content1);

		Integer sort = question.getSort();
		if (sort != null)
			statement.bindLong(6, sort.intValue());

		content1 = question.getSummary();
		if (content1 != null)
			statement.bindString(7, content1);

		content1 = question.getTags();
		if (content1 != null)
			statement.bindString(8, content1);

		Integer type = question.getType();
		if (type != null)
			statement.bindLong(9, type.intValue());
		// The question id must be set before insert or update, since it is both the key and a NOT
		// NULL column.
		statement.bindString(10, question.getQuestionId());
	}

	/**
	 * Lets the base class register the entity first, then passes it the session kept at
	 * construction.
	 */
	protected void attachEntity(AnswerQuestion question) {
		super.attachEntity(question);
		question.attachDaoSession(this.session);
	}

	/**
	 * Builds a new AnswerQuestion from one cursor row; all columns but the key may be NULL and
	 * become null fields.
	 */
	public AnswerQuestion readEntity(Cursor cursor, int offset) {
		String content = null;
		if (!cursor.isNull(offset + 0))
			content = cursor.getString(offset + 0);

		String title = null;
		if (!cursor.isNull(offset + 1))
			title = cursor.getString(offset + 1);

		String createTime = null;
		if (!cursor.isNull(offset + 2))
			createTime = cursor.getString(offset + 2);

		String updateTime = null;
		if (!cursor.isNull(offset + 3))
			updateTime = cursor.getString(offset + 3);

		String account = null;
		if (!cursor.isNull(offset + 4))
			account = cursor.getString(offset + 4);

		Integer userType = null;
		if (!cursor.isNull(offset + 5))
			userType = Integer.valueOf(cursor.getInt(offset + 5));

		String categoryName = null;
		if (!cursor.isNull(offset + 6))
			categoryName = cursor.getString(offset + 6);

		String categoryId = null;
		if (!cursor.isNull(offset + 7))
			categoryId = cursor.getString(offset + 7);

		Integer state = null;
		if (!cursor.isNull(offset + 8))
			state = Integer.valueOf(cursor.getInt(offset + 8));

		// The key column is read directly since the schema forbids NULL there.
		String questionId = cursor.getString(offset + 9);
		return new AnswerQuestion(content, title, createTime, updateTime, account, userType, categoryName, categoryId, state, questionId);
	}

	/**
	 * Null input and an unset question id both yield a null key.
	 */
	public String keyOf(AnswerQuestion question) {
		String questionId = null;
		if (question != null)
			questionId = question.getQuestionId();
		return questionId;
	}

	/**
	 * Refreshes an existing instance from a row, reading the same ten offsets as the
	 * constructor-based overload.
	 */
	@Override
	protected void readEntity(Cursor cursor, AnswerQuestion entity, int offset) {
		entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setTags(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
		entity.setQuestionId(cursor.getString(offset + 9));
	}

	/**
	 * Tells the greenDAO base class that entities of this type may be updated.
	 */
	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
