/*
 * Builds one DAO per table from DaoMaster's shared config map, gives each DAO its own cloned
 * config with the requested identity scope, and registers each under its entity class so the
 * generic session methods find the right DAO. The getters return those same instances for the
 * session's lifetime.
 */
package com.renbevel.library.core.db.green;

import android.database.sqlite.SQLiteDatabase;

import com.renbevel.library.core.db.dbbean.Action;
import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.dbbean.PushUpdatePaper;
import com.renbevel.library.core.db.dbbean.WendaoCategory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table of "wendao_db", each with its own copy of the config.
 */
public class DaoSession extends AbstractDaoSession {

	private final ActionDao actionDao;
	private final PushMessageDao pushMessageDao;
	private final PushUpdatePaperDao pushUpdatePaperDao;
	private final WendaoCategoryDao wendaoCategoryDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		actionDao = new ActionDao(config(daoConfigMap, ActionDao.class, type), this);
		pushMessageDao = new PushMessageDao(config(daoConfigMap, PushMessageDao.class, type), this);
		pushUpdatePaperDao = new PushUpdatePaperDao(config(daoConfigMap, PushUpdatePaperDao.class, type), this);
		wendaoCategoryDao = new WendaoCategoryDao(config(daoConfigMap, WendaoCategoryDao.class, type), this);
		// Mapping each entity class to its DAO lets generic session calls such as insert(entity)
		// pick the matching DAO.
		registerDao(Action.class, actionDao);
		registerDao(PushMessage.class, pushMessageDao);
		registerDao(PushUpdatePaper.class, pushUpdatePaperDao);
		registerDao(WendaoCategory.class, wendaoCategoryDao);
	}

	/**
	 * Clones so the identity scope set here belongs to this session alone and the master's config
	 * stays reusable for later sessions; a DAO class absent from the map makes get return null and
	 * clone throw a NullPointerException.
	 */
	private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<?> daoClass,
			IdentityScopeType type) {
		DaoConfig config = map.get(daoClass).clone();
		config.initIdentityScope(type);
		return config;
	}

	public ActionDao getActionDao() {
		return actionDao;
	}

	public PushMessageDao getPushMessageDao() {
		return pushMessageDao;
	}

	public PushUpdatePaperDao getPushUpdatePaperDao() {
		return pushUpdatePaperDao;
	}

	public WendaoCategoryDao getWendaoCategoryDao() {
		return wendaoCategoryDao;
	}
}
