package com.lz.activity.qinghai.db.dao;

import a.a.a.c.e;
import a.a.a.c.h;
import a.a.a.c.i;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lz.activity.qinghai.db.bean.AnswerBean;

import java.util.List;

/**
 * DAO for the ANSWER_BEAN table, keyed by a text ANSWER_ID. The column order must match the
 * Properties indices 0 to 7.
 */
public class AnswerBeanDao extends a.a.a.a_2 {

	public static final String TABLENAME = "ANSWER_BEAN";
	private DaoSession session;

	public AnswerBeanDao(a.a.a.b.a_2 config,
			DaoSession session) {
		super(config, session);
		this.session = session;
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
				.append("'").append("ANSWER_BEAN").append("' ");
		sql.append("('CONTENT' TEXT,");
		sql.append("'CREATE_TIME' TEXT,");
		sql.append("'UPDATE_TIME' TEXT,");
		sql.append("'EXPERT_NAME' TEXT,");
		sql.append("'EXPERT_TYPE' TEXT,");
		sql.append("'STATE' INTEGER,");
		// ANSWER_ID is the primary key. It is column 6, the one that readKey reads.
		sql.append("'ANSWER_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ,");
		// QUESTIONID is NOT NULL, so an insert with a null question id fails at the database.
		sql.append("'QUESTIONID' TEXT NOT NULL );");
		db.execSQL(sql.toString());
	}

	public static void dropTable(SQLiteDatabase db,
			boolean ifExists) {
		StringBuilder builder = new StringBuilder();
		builder.append("DROP TABLE ");
		String str = "";
		if (ifExists)
			str = "IF EXISTS ";
		db.execSQL(builder.append(str).append("'ANSWER_BEAN'").toString());
	}

	@Override
	public Object a(Object entity) {
		return keyOf((AnswerBean) entity);
	}

	@Override
	protected Object a(Object entity, long rowId) {
		return getKey((AnswerBean) entity, rowId);
	}

	@Override
	public Object c(Cursor cursor, int offset) {
		return readKey(cursor, offset);
	}

	@Override
	public Object d(Cursor cursor, int offset) {
		return readEntity(cursor, offset);
	}

	/**
	 * The key sits at column offset + 6, matching the answerId property index 6. A SQL NULL there
	 * gives a null key.
	 */
	public String readKey(Cursor cursor, int offset) {
		Object key = null;
		if (!cursor.isNull(offset + 6))
			key = cursor.getString(offset + 6);
		return (String) key;
	}

	/**
	 * The rowId is ignored because the key is text. The created-at value is returned instead.
	 */
	protected String getKey(AnswerBean bean, long rowId) {
		return bean.getCreatedAt();
	}

	private e questionQuery;

	/**
	 * Returns the answers with the given question id, ordered by UPDATE_TIME ascending.
	 */
	public List queryByQuestionId(String questionId) {
		// The query is built once and reused; the question id is bound on each call
		synchronized (this) {
			if (questionQuery == null) {
				h queryBuilder = g();
				queryBuilder.a(
						AnswerBeanDao$Properties.questionId.a(null), new i[0]);
				queryBuilder.a("UPDATE_TIME ASC");
				questionQuery = queryBuilder.a();
			}
		}
		// Each call works on its own copy of the template, so binding a parameter does not disturb
		// concurrent callers.
		e query = questionQuery.b();
		query.a(0, questionId);
		return query.c();
	}

	/**
	 * The binding order here has to line up with the column order used by the insert statement.
	 */
	protected void bindValues(SQLiteStatement statement,
			AnswerBean bean) {
		statement.clearBindings();
		String content1 = bean.getAnswerId();
		if (content1 != null)
			statement.bindString(1, content1);

		String content2 = bean.getAnswerText();
		if (content2 != null)
			statement.bindString(2, content2);

		content2 = bean.getScore();
		if (content2 != null)
			statement.bindString(3, content2);

		content2 = bean.getUserName();
		if (content2 != null)
			statement.bindString(4, content2);

		content2 = bean.getAvatar();
		if (content2 != null)
			statement.bindString(5, content2);

		Integer sort = bean.getSort();
		if (sort != null)
			statement.bindLong(6, sort.intValue());

		content2 = bean.getCreatedAt();
		if (content2 != null)
			statement.bindString(7, content2);

		// Bound without a null check. A null question id would make bindString throw
		// IllegalArgumentException.
		statement.bindString(8, bean.getQuestionId());
	}

	@Override
	protected void a(SQLiteStatement statement, Object entity) {
		bindValues(statement, (AnswerBean) entity);
	}

	protected void attachEntity(AnswerBean bean) {
		super.b(bean);
		bean.attachDaoSession(this.session);
	}

	/**
	 * Reads columns by their offsets 0 to 7. Every column except the last may be SQL NULL and then
	 * becomes null.
	 */
	public AnswerBean readEntity(Cursor cursor, int offset) {
		String content1 = null;
		if (!cursor.isNull(offset + 0))
			content1 = cursor.getString(offset + 0);

		String createTime = null;
		if (!cursor.isNull(offset + 1))
			createTime = cursor.getString(offset + 1);

		String updateTime = null;
		if (!cursor.isNull(offset + 2))
			updateTime = cursor.getString(offset + 2);

		String expertName = null;
		if (!cursor.isNull(offset + 3))
			expertName = cursor.getString(offset + 3);

		String expertType = null;
		if (!cursor.isNull(offset + 4))
			expertType = cursor.getString(offset + 4);

		Integer state = null;
		if (!cursor.isNull(offset + 5))
			state = Integer.valueOf(cursor.getInt(offset + 5));

		String id = null;
		if (!cursor.isNull(offset + 6))
			id = cursor.getString(offset + 6);

		// There is no null check because QUESTIONID is declared NOT NULL.
		String questionId = cursor.getString(offset + 7);
		return new AnswerBean(content1, createTime, updateTime, expertName, expertType, state, id, questionId);
	}

	public String keyOf(AnswerBean bean) {
		String createTime = null;
		if (bean != null)
			createTime = bean.getCreatedAt();
		return createTime;
	}

	@Override
	protected void b(Object entity) {
		attachEntity((AnswerBean) entity);
	}
}
