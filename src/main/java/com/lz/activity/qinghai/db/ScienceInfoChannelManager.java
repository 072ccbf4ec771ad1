/*
 * Wraps greenDAO access to the science-info channel table behind one lazily created, process-wide
 * instance. getInstance must run first. It builds the instance, keeps the application context and
 * takes the channel DAO from the session that ApplicationQinghai.getDao returns. insertChannel,
 * deleteAllChannels and loadChannels then all work through that one DAO.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.ScienceInfoChannel;
import com.lz.activity.qinghai.db.dao.DaoSession;
import com.lz.activity.qinghai.db.dao.ScienceInfoChannelDao;

import java.util.List;

public class ScienceInfoChannelManager {
    private static ScienceInfoChannelManager instance;
    private DaoSession daoSession;
    private ScienceInfoChannelDao channelDao;

    private static Context appContext;


    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ScienceInfoChannelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ScienceInfoChannelManager.class) {
                if (instance == null) {
                    instance = new ScienceInfoChannelManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.channelDao = instance.daoSession
                            .getScienceInfoChannelDao();
                }

            }
        }
        return instance;
    }

    /**
     * Returns the row id from insertOrReplace, so a channel whose id already exists overwrites
     * that row; returns -1 when the channel or the DAO is null.
     */
    public long insertChannel(ScienceInfoChannel channel) {
        if(channel != null && channelDao != null) {
            return channelDao.insertOrReplace(channel);
        }
        return -1;
    }

    public void deleteAllChannels() {
        if(channelDao != null) {
            // Loads the full list of stored channels only to test whether the table is empty; a
            // failure inside deleteAll is printed and not passed to the caller.
            List channels = loadChannels();
            // Only clear the table when there is something stored
            if(channels == null || channels.size() == 0) {
                return;
            }
            try {
                channelDao.deleteAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public List loadChannels() {
        return channelDao.loadAll();
    }
}
