/*
 * Stores push messages in a greenDAO table reached through the shared DaoSession, fills in
 * defaults before each insert, and reads them back sorted by message id. One instance, built
 * lazily on the first getInstance call, keeps its DAO for its whole lifetime.
 */
package com.renbevel.library.core.store;

import de.greenrobot.dao.query.Query;

import android.content.Context;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.green.DaoSession;
import com.renbevel.library.core.db.green.PushMessageDao;

import java.util.List;

/**
 * The Class PushMessageManager.
 */
public class PushMessageManager {
	private PushMessageDao pushMessageDao;
	private DaoSession daoSession;
	private static volatile PushMessageManager instance = null;
	private static Context appContext;

	/**
	 * Gets the single instance of PushMessageManager.
	 * 
	 * @param context
	 *            the context
	 * @return single instance of PushMessageManager
	 */
	public static PushMessageManager getInstance(Context context) {
		// Double-checked locking on the volatile field: the manager gets its session and DAO
		// before it is published. Only the first caller's context is used, kept as its application
		// context so the static field does not hold the caller's own context.
		if (instance == null) {
			synchronized (PushMessageManager.class) {
				if (instance == null) {
					PushMessageManager manager = new PushMessageManager();
					if (null == appContext) {
						appContext = context.getApplicationContext();
					}
					manager.daoSession = GlobalCore.getDaoSession(appContext);
					manager.pushMessageDao = manager.daoSession.getPushMessageDao();
					instance = manager;
				}
			}
		}
		return instance;
	}

	/**
	 * Save push message.
	 * 
	 * @param pushMessage
	 *            the push message
	 * @return the long
	 */
	public long savePushMessage(PushMessage pushMessage) {
		// A type, status or read flag that is null or equal to "" is set to 0, so stored rows
		// always carry these three values. The insert returns the new row id.
		if (pushMessage.getType() == null || pushMessage.getType().equals("")) {
			pushMessage.setType(0);
		}
		if (pushMessage.getStatus() == null || pushMessage.getStatus().equals("")) {
			pushMessage.setStatus(0);
		}
		if (pushMessage.getReadFlag() == null || pushMessage.getReadFlag().equals("")) {
			pushMessage.setReadFlag(0);
		}
		return pushMessageDao.insert(pushMessage);
	}

	/**
	 * Clear push messages.
	 */
	public void clearPushMessages() {
		// Removes every stored push message row.
		pushMessageDao.deleteAll();
	}

	/**
	 * Load push messages.
	 * 
	 * @return the list
	 */
	@SuppressWarnings("unchecked")
	public List loadPushMessages() {
		Query query = pushMessageDao.queryBuilder()
				.orderAsc(PushMessageDao.Properties.MessageId)
				.build();
		// Returns null rather than an empty list when no rows exist.
		return query.list().size() == 0 ? null : query.list();
	}
}
