package com.lz.activity.qinghai.db.dao;

import a.a.a.g;

/**
 * The indices 0 to 5 follow the createTable column order. The id maps to the "_id" column.
 */
public class AnswerCategoryDao$Properties {

	public static final g id = new g(0,
			Long.class, "id", true, "_id");
	public static final g name = new g(1,
			String.class, "name", false, "NAME");
	public static final g code = new g(2,
			String.class, "code", false, "CODE");
	public static final g usage = new g(3,
			String.class, "usage", false, "USAGE");
	public static final g state = new g(4,
			Integer.class, "state", false, "STATE");
	public static final g categoryId = new g(5,
			String.class, "category_id", false, "CATEGORY_ID");
}
