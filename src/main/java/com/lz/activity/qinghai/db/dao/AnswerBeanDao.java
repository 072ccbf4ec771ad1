/*
 * Maps AnswerBean objects to the ANSWER_BEAN SQLite table through greenDAO, keyed by the text
 * answer id rather than the SQLite row id. Static helpers create and drop the table. bindValues
 * writes an entity into an insert or update statement by 1-based slot, and both readEntity
 * overloads read cursor columns at offset plus the Properties ordinal. Entities the base class
 * attaches also receive the session kept at construction, and queryByQuestionId lists a question's
 * answers through one cached, parameterised query.
 */
package com.lz.activity.qinghai.db.dao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lz.activity.qinghai.db.bean.AnswerBean;

import java.util.List;

public class AnswerBeanDao extends AbstractDao<AnswerBean, String> {

	public static final String TABLENAME = "ANSWER_BEAN";
	private DaoSession session;

	/**
	 * Ordinals 0 to 7 are the column positions used in the cursor reads, one less than the
	 * statement slots in bindValues; answerId is the only key property.
	 */
	public static class Properties {
		public static final Property content = new Property(0,
				String.class, "content", false, "CONTENT");
		public static final Property createTime = new Property(1,
				String.class, "createTime", false, "CREATE_TIME");
		public static final Property updateTime = new Property(2,
				String.class, "updateTime", false, "UPDATE_TIME");
		public static final Property expertName = new Property(3,
				String.class, "expertName", false, "EXPERT_NAME");
		public static final Property expertType = new Property(4,
				String.class, "expertType", false, "EXPERT_TYPE");
		public static final Property state = new Property(5,
				Integer.class, "state", false, "STATE");
		public static final Property answerId = new Property(6,
				String.class, "answer_id", true, "ANSWER_ID");
		public static final Property questionId = new Property(7,
				String.class, "questionid", false, "QUESTIONID");
	}

	public AnswerBeanDao(DaoConfig config,
			DaoSession session) {
		super(config, session);
		this.session = session;
	}

	/**
	 * With ifNotExists true, IF NOT EXISTS is added, so calling this on an existing table does not
	 * fail.
	 */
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
		// The text primary key means two answers with the same answer id cannot both be inserted;
		// QUESTIONID must be present on every row.
		sql.append("'ANSWER_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ,");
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
	public String getKey(AnswerBean entity) {
		return keyOf(entity);
	}

	/**
	 * The entity's own answer id stays its key after insertion; nothing is written back into the
	 * bean.
	 */
	@Override
	protected String updateKeyAfterInsert(AnswerBean entity, long rowId) {
		return getKey(entity, rowId);
	}

	/**
	 * Column offset plus 6 holds ANSWER_ID. With offset 0 that is column 6, and a NULL there
	 * yields a null key.
	 */
	public String readKey(Cursor cursor, int offset) {
		String key = null;
		if (!cursor.isNull(offset + 6))
			key = cursor.getString(offset + 6);
		return key;
	}

	/**
	 * The rowId is ignored because the key is text. The answer id is returned instead.
	 */
	protected String getKey(AnswerBean bean, long rowId) {
		return bean.getAnswerId();
	}

	private Query questionQuery;

	public List queryByQuestionId(String questionId) {
		// The query is built once and reused; the question id is bound on each call
		synchronized (this) {
			// synchronized guards the lazy build so concurrent first calls create only one Query.
			if (questionQuery == null) {
				QueryBuilder queryBuilder = queryBuilder();
				// Passing null only reserves parameter 0 of the where clause; the real question id
				// is set on each call.
				queryBuilder.where(
						Properties.questionId.eq(null), new WhereCondition[0]);
				// UPDATE_TIME is TEXT, so answers sort by string comparison of their update times,
				// earliest first for consistently formatted values.
				queryBuilder.orderRaw("UPDATE_TIME ASC");
				questionQuery = queryBuilder.build();
			}
		}
		// forCurrentThread gives this thread its own Query instance, so setting the parameter here
		// cannot disturb a concurrent caller using the shared template.
		Query query = questionQuery.forCurrentThread();
		query.setParameter(0, questionId);
		return query.list();
	}

	protected void bindValues(SQLiteStatement statement,
			AnswerBean bean) {
		// Clearing first matters because null fields are skipped below. Without it, a slot could
		// keep a value bound for the previous entity instead of becoming NULL.
		statement.clearBindings();
		String content1 = bean.getContent();
		if (content1 != null)
			statement.bindString(1, content1);

		String content2 = bean.getCreateTime();
		if (content2 != null)
			statement.bindString(2, content2);

		content2 = bean.getUpdateTime();
		if (content2 != null)
			statement.bindString(3, content2);

		content2 = bean.getExpertName();
		if (content2 != null)
			statement.bindString(4, content2);

		content2 = bean.getExpertType();
		if (content2 != null)
			statement.bindString(5, content2);

		Integer state = bean.getState();
		if (state != null)
			statement.bindLong(6, state.intValue());

		content2 = bean.getAnswerId();
		if (content2 != null)
			statement.bindString(7, content2);

		// Bound without a null check, so every bean must carry a question id, matching the NOT
		// NULL column.
		statement.bindString(8, bean.getQuestionId());
	}

	/**
	 * The base class attaches first, then the bean is given the session stored at construction.
	 */
	protected void attachEntity(AnswerBean bean) {
		super.attachEntity(bean);
		bean.attachDaoSession(this.session);
	}

	public AnswerBean readEntity(Cursor cursor, int offset) {
		String content = null;
		if (!cursor.isNull(offset + 0))
			content = cursor.getString(offset + 0);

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

		String questionId = cursor.getString(offset + 7);
		return new AnswerBean(content, createTime, updateTime, expertName, expertType, state, id, questionId);
	}

	public String keyOf(AnswerBean bean) {
		String answerId = null;
		if (bean != null)
			answerId = bean.getAnswerId();
		return answerId;
	}

	@Override
	protected void readEntity(Cursor cursor, AnswerBean entity, int offset) {
		entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setExpertName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setExpertType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setAnswerId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setQuestionId(cursor.getString(offset + 7));
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
