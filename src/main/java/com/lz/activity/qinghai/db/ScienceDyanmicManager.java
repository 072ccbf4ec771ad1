/*
 * Stores science news entries in the application's DAO session and reads them by updateTime,
 * newest first. save writes with insertOrReplace, so an entry whose key already exists replaces
 * its row. getLatest returns the first limit entries. The two raw-SQL queries return entries
 * updated after or before a time string, and only the latter is capped at limit. getInstance must
 * be called before any other method.
 */
package com.lz.activity.qinghai.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;
import com.lz.activity.qinghai.db.dao.DaoSession;
import com.lz.activity.qinghai.db.dao.ScienceDyanmicDao;

import java.util.List;

public class ScienceDyanmicManager {

    private static ScienceDyanmicManager instance;
    private static Context appContext;
    private ScienceDyanmicDao scienceDyanmicDao;
    private DaoSession daoSession;

    public static ScienceDyanmicManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ScienceDyanmicManager.class) {
                if (instance == null) {
                    instance = new ScienceDyanmicManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.scienceDyanmicDao = instance.daoSession
                            .getScienceDynamicDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 when the entry or the DAO is null, otherwise the key from insertOrReplace.
     */
    public long save(ScienceDyanmic scienceDyanmic) {
        long ret = -1;
        if ((null != scienceDyanmic) && null != scienceDyanmicDao) {
            ret = scienceDyanmicDao.insertOrReplace(scienceDyanmic);
        }

        return ret;
    }

    /**
     * Returns at most limit entries ordered by updateTime.
     */
    public List getLatest(int limit) {
        return scienceDyanmicDao.queryBuilder()
                .orderDesc(ScienceDyanmicDao.Properties.updateTime)
                .limit(limit)
                .list();
    }

    /**
     * No limit applies, so every row newer than sqlParams is returned. String.valueOf turns a null
     * argument into the text null, so a null bound is compared against that word instead of
     * throwing. Escaping doubles quotes, e.g. it's becomes it''s inside the literal.
     */
    public List getUpdatedAfter(String sqlParams) {
        // 单引号转义, 防止拼接的 SQL 被篡改
        List<ScienceDyanmic> result = scienceDyanmicDao.queryBuilder().where(
                new WhereCondition.StringCondition(" UPDATE_TIME>'" + String.valueOf(sqlParams).replace("'", "''") + "' ")).orderDesc(
                ScienceDyanmicDao.Properties.updateTime).list();
        return result;
    }

    /**
     * Same escaping as getUpdatedAfter, but for rows before the given time, capped at limit rows.
     */
    public List getUpdatedBefore(String sqlParams, int limit) {
        // 单引号转义, 防止拼接的 SQL 被篡改
        List<ScienceDyanmic> result = scienceDyanmicDao.queryBuilder()
                .where(new WhereCondition.StringCondition(
                        " UPDATE_TIME<'" + String.valueOf(sqlParams).replace("'", "''") + "' "))
                .orderDesc(ScienceDyanmicDao.Properties.updateTime)
                .limit(limit)
                .list();

        return result;
    }
}
