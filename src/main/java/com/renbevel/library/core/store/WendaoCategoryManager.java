/*
 * Stores WendaoCategory rows in a greenDAO table through the shared DaoSession, matched by
 * category id. saveCategory uses findCategory to choose between an insert and an update that
 * changes only the name. As long as rows are added only through saveCategory, each category id
 * maps to one stored row. One lazily built instance holds the session and DAO.
 */
package com.renbevel.library.core.store;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.db.dbbean.WendaoCategory;
import com.renbevel.library.core.db.green.DaoSession;
import com.renbevel.library.core.db.green.WendaoCategoryDao;

import java.util.List;

public class WendaoCategoryManager {
	private DaoSession daoSession;
	private WendaoCategoryDao wendaoCategoryDao;
	private static volatile WendaoCategoryManager instance = null;
	private static Context appContext;

	private WendaoCategoryManager() {

	}

	/**
	 * Lazy double-checked setup: the session and DAO are set before the volatile field publishes
	 * the instance, and only the first caller's context is kept, as its application context.
	 */
	public static WendaoCategoryManager getInstance(Context context) {
		if (instance == null) {
			synchronized (WendaoCategoryManager.class) {
				if (instance == null) {
					WendaoCategoryManager manager = new WendaoCategoryManager();
					if (null == appContext) {
						appContext = context.getApplicationContext();
					}
					manager.daoSession = GlobalCore.getDaoSession(appContext);
					manager.wendaoCategoryDao = manager.daoSession.getWendaoCategoryDao();
					instance = manager;
				}
			}
		}
		return instance;
	}

	/**
	 * 保存问答分类；已存在时返回1，参数为空时返回-1
	 */
	public long saveCategory(WendaoCategory wendaoCategory) {
		// A new category returns the row id from insert. When a row with the same category id
		// exists, its id is copied onto the argument and the row is rewritten only if the names
		// differ, so an equal name writes nothing.
		Long result = -1l;
		if (wendaoCategory == null) {
			return result;
		} else {
			WendaoCategory category = findCategory(wendaoCategory);
			if (category == null) {
				result = daoSession.getWendaoCategoryDao().insert(wendaoCategory);
			} else {
				if (!wendaoCategory.getName().equals(category.getName())) {
					wendaoCategory.setId(category.getId());
					updateCategory(wendaoCategory);
				}
				return 1l;
			}
		}
		return result;

	}

	/**
	 * 获取全部的问答分类
	 */
	public List getAllCategories() {
		List categories = daoSession.getWendaoCategoryDao().loadAll();
		// Returns null rather than an empty list when the table has no rows.
		if (categories == null || categories.size() == 0) {
			return null;
		} else {
			return categories;
		}
	}

	/**
	 * 更新问答分类
	 */
	public void updateCategory(WendaoCategory wendaoCategory) {
		daoSession.getWendaoCategoryDao().update(wendaoCategory);
	}

	/**
	 * 查找问答分类
	 */
	public WendaoCategory findCategory(WendaoCategory wendaoCategory) {
		QueryBuilder qb = wendaoCategoryDao.queryBuilder();
		// Looks up rows by the category id converted with Long.valueOf and returns the first
		// match, or null when none exists.
		Query query = qb.where(WendaoCategoryDao.Properties.CategoryId
				.eq(Long.valueOf(wendaoCategory.getCategoryId()))).build();
		List categories = query.list();
		if (categories == null || categories.size() == 0) {
			return null;
		} else {
			return (WendaoCategory) categories.get(0);
		}
	}

}
