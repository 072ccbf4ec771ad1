package com.renbevel.library.core.store;

import android.content.Context;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.db.dbbean.PushUpdatePaper;
import com.renbevel.library.core.db.green.DaoSession;
import com.renbevel.library.core.db.green.PushUpdatePaperDao;

/**
 * The Class PushUpdatePaperManager.
 */
public class PushUpdatePaperManager {
	private PushUpdatePaperDao pushUpdatePaperDao;
	private DaoSession daoSession;
	private static volatile PushUpdatePaperManager instance = null;
	private static Context appContext;

	/**
	 * Gets the single instance of PushUpdatePaperManager.
	 * 
	 * @param context
	 *            the context
	 * @return single instance of PushUpdatePaperManager
	 */
	public static PushUpdatePaperManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PushUpdatePaperManager.class) {
				if (instance == null) {
					PushUpdatePaperManager manager = new PushUpdatePaperManager();
					if (null == appContext) {
						appContext = context.getApplicationContext();
					}
					manager.daoSession = GlobalCore.getDaoSession(appContext);
					manager.pushUpdatePaperDao = manager.daoSession.getPushUpdatePaperDao();
					instance = manager;
				}
			}
		}
		return instance;
	}

	/**
	 * Save push update paper.
	 * 
	 * @param pushUpdatePaper
	 *            the push update paper
	 * @return the long
	 */
	public long savePushUpdatePaper(PushUpdatePaper pushUpdatePaper) {
		// Always inserts through the DAO and returns its result. There is no duplicate check and
		// no null check on the argument.
		return pushUpdatePaperDao.insert(pushUpdatePaper);
	}
}
