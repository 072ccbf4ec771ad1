/*
 * Stores channel news items in the application's DAO session and returns the newest 25 items of
 * one channel, wrapped in a map. save writes with insertOrReplace only, so an item whose key
 * already exists replaces the stored row. getInstance must be called first to set up the DAO.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.db.dao.DaoSession;
import com.lz.activity.qinghai.db.dao.QingChannelNewsDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QingChannelNewsManager {

    private static QingChannelNewsManager instance;
    private static Context appContext;
    private QingChannelNewsDao qingChannelNewsDao;
    private DaoSession daoSession;

    public static QingChannelNewsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QingChannelNewsManager.class) {
                if (instance == null) {
                    instance = new QingChannelNewsManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.qingChannelNewsDao = instance.daoSession
                            .getQingChannelNewsDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 for a null item, otherwise the key from insertOrReplace.
     */
    public long save(QingChannelNews qingChannelNews) {
        long ret = -1;
        if (null != qingChannelNews) {
            ret = qingChannelNewsDao.insertOrReplace(qingChannelNews);
        }
        return ret;
    }

    /**
     * The map holds the list under the key newChannelNewsSet, at most 25 items with the newest
     * time first. Any exception is printed and turns the whole result into null, so callers must
     * handle a null map as well as an empty list.
     */
    public Map getNewsMap(Long channelId) {
        Map resultMap = null;
        try {
            resultMap = new HashMap();

            ArrayList<QingChannelNews> dataList = (ArrayList<QingChannelNews>)
                    qingChannelNewsDao.queryBuilder()
                            .where(QingChannelNewsDao.Properties.channelId
                                    .eq(channelId))
                            .limit(25)
                            .orderDesc(QingChannelNewsDao.Properties.time)
                            .list();
            resultMap.put("newChannelNewsSet", dataList);
            if (0 != 0) {
                resultMap.put("newChannelNewsSet_Top", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultMap = null;
        }
        return resultMap;
    }

}
