/*
 * Application object that lazily opens the "qhai_db" database through UpgradeOpenHelper and keeps
 * one DaoMaster and one DaoSession in static fields, so every caller gets the same pair. getDao
 * builds the master first if needed and then opens the session. onCreate calls initialize with
 * appContext, and onLowMemory clears a stored preference flag.
 */
package com.lz.activity.qinghai;

import android.content.Context;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.PrefsUtil;
import com.lz.activity.qinghai.db.dao.BaseOpenHelper;
import com.lz.activity.qinghai.db.dao.DaoMaster;
import com.lz.activity.qinghai.db.dao.DaoSession;
import com.lz.activity.qinghai.db.dao.UpgradeOpenHelper;

public class ApplicationQinghai extends GlobalCore {
	
	
	private static DaoMaster daoMaster = null;
	private static DaoSession daoSession = null;

	public static DaoMaster getAppDaoMaster(Context context) {
		if (daoMaster == null) {
			synchronized (context) {
				BaseOpenHelper helper =  new UpgradeOpenHelper(context,"qhai_db",null);
				// The master is built on the helper's writable database and kept for the life of
				// the process.
				daoMaster = new DaoMaster(helper.getWritableDatabase());
			}
		}
		return daoMaster;
	}
	
	public static DaoSession getDao(Context context) {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getAppDaoMaster(context);
			}
			// Once set, the same session is returned on every later call, and a master created
			// here is reused by getAppDaoMaster too.
			daoSession = daoMaster.newSession();
		}

		return daoSession;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		initialize(appContext);
	}

	@Override
	public void onLowMemory() {
		// Clears the preference flag keyed by app name plus AppInitializer.PREF_KEY_SUFFIX when memory
		// runs low.
		super.onLowMemory();
		PrefsUtil.putBoolean("app_preference", getApplicationContext(), getString(R.string.app_name) + AppInitializer.PREF_KEY_SUFFIX, false);
	}
}
