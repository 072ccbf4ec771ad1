package com.lz.activity.qinghai.db.dao;

import a.a.a.g;

/**
 * Index i of each property must match column i in createTable. Only answerId is marked as the
 * primary key.
 */
public class AnswerBeanDao$Properties {
	public static final g content = new g(0,
			String.class, "content", false, "CONTENT");
	public static final g createTime = new g(1,
			String.class, "createTime", false, "CREATE_TIME");
	public static final g updateTime = new g(2,
			String.class, "updateTime", false, "UPDATE_TIME");
	public static final g expertName = new g(3,
			String.class, "expertName", false, "EXPERT_NAME");
	public static final g expertType = new g(4,
			String.class, "expertType", false, "EXPERT_TYPE");
	public static final g state = new g(5,
			Integer.class, "state", false, "STATE");
	public static final g answerId = new g(6,
			String.class, "answer_id", true, "ANSWER_ID");
	public static final g questionId = new g(7,
			String.class, "questionid", false, "QUESTIONID");
}
