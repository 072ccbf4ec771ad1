package com.lz.activity.qinghai.db.dao;

import a.a.a.g;

/**
 * Each index must match the createTable column order, and questionId at index 9 is the only
 * primary key. Changing a column means updating the index here, in readEntity and in readKey
 * together.
 */
public class AnswerQuestionDao$Properties {

	public static final g content = new g(0,
			String.class, "content", false, "CONTENT");
	public static final g title = new g(1,
			String.class, "title", false, "TITLE");
	public static final g createTime = new g(2,
			String.class, "createTime", false, "CREATE_TIME");
	public static final g updateTime = new g(3,
			String.class, "updateTime", false, "UPDATE_TIME");
	public static final g account = new g(4,
			String.class, "account", false, "ACCOUNT");
	public static final g userType = new g(5,
			Integer.class, "userType", false, "USER_TYPE");
	public static final g categoryName = new g(6,
			String.class, "category_name", false, "CATEGORY_NAME");
	public static final g categoryId = new g(7,
			String.class, "category_id", false, "CATEGORY_ID");
	public static final g state = new g(8,
			Integer.class, "state", false, "STATE");
	public static final g questionId = new g(9,
			String.class, "question_id", true, "QUESTION_ID");
}
