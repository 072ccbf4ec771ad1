/*
 * Holds community service entries in the application's DAO session through one shared manager. An
 * entry counts as already stored when a row has the same parentId and remark; save then reuses
 * that row's key and updates it, otherwise it inserts. The queries all filter on remark, region
 * and status 1 and order newest time first. queryLatest returns the first 20 rows. The two paging
 * queries add a bound after or before sqlParams and a caller-given limit.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;
import com.lz.activity.qinghai.db.dao.CommunityServiceCmsDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.List;

public class CommunityServiceCmsManager {
    private static CommunityServiceCmsManager instance;
    private static Context appContext;
    private CommunityServiceCmsDao communityServiceCmsDao;
    private DaoSession daoSession;

    /**
     * Double-checked creation under the class lock; only the context from the first call is kept.
     */
    public static CommunityServiceCmsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityServiceCmsManager.class) {
                if (instance == null) {
                    instance = new CommunityServiceCmsManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.communityServiceCmsDao = instance.daoSession.getCommunityServiceCmsDao();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized makes the lookup and the insert or update of one entry a single step with
     * respect to other save calls on this manager. Returns -1 for null input or DAO, 0 on update,
     * and otherwise the key from insert.
     */
    public synchronized long save(CommunityServiceCms communityServiceCms) {
        long ret = -1;
        if ((null != communityServiceCms) && (null != communityServiceCmsDao)) {
            CommunityServiceCms local = findExisting(communityServiceCms);
            if (local != null) {
                communityServiceCms.setId(local.getId());
                communityServiceCmsDao.update(communityServiceCms);
                ret = 0;
            } else {
                ret = communityServiceCmsDao.insert(communityServiceCms);
            }
        }

        return ret;
    }

    /**
     * Only rows with status 1 in the given region and remark are returned, ordered by time and
     * capped at limit rows.
     */
    public List queryByRegion(final String sqlParams, int limit, String region, String remark) {
        // The time bound is strict, so an entry stamped exactly at sqlParams is excluded.
        return communityServiceCmsDao
                .queryBuilder()
                .where(CommunityServiceCmsDao.Properties.remark.eq(remark),
                        CommunityServiceCmsDao.Properties.region.eq(region),
                        CommunityServiceCmsDao.Properties.status.eq(1),
                        CommunityServiceCmsDao.Properties.time.gt(sqlParams))
                .orderDesc(CommunityServiceCmsDao.Properties.time).limit(limit).list();
    }

    /**
     * Fixed cap of 20 rows and no time bound, unlike the two paging queries.
     */
    public List queryLatest(String region, String remark) {
        return communityServiceCmsDao
                .queryBuilder()
                .where(CommunityServiceCmsDao.Properties.remark.eq(remark),
                        CommunityServiceCmsDao.Properties.region.eq(region),
                        CommunityServiceCmsDao.Properties.status.eq(1))
                .orderDesc(CommunityServiceCmsDao.Properties.time).limit(20).list();
    }

    /**
     * Region is not part of the match, so the same parentId and remark in two regions resolve to
     * one stored row. The item must not be null; the first match or null is returned.
     */
    public CommunityServiceCms findExisting(CommunityServiceCms item) {
        List<CommunityServiceCms> Resultitems = communityServiceCmsDao
                .queryBuilder()
                .where(CommunityServiceCmsDao.Properties.parentId.eq(item.getParentId()),
                        CommunityServiceCmsDao.Properties.remark.eq(item.getRemark()))
                .list();
        return (Resultitems == null || Resultitems.size() == 0) ? null
                : Resultitems.get(0);
    }

    /**
     * Same filters as queryByRegion but with time.lt, so it returns only rows strictly older than
     * sqlParams, newest of those first.
     */
    public List queryByRegionBefore(final String sqlParams, int limit, String region, String remark) {
        return communityServiceCmsDao
                .queryBuilder()
                .where(CommunityServiceCmsDao.Properties.remark.eq(remark),
                        CommunityServiceCmsDao.Properties.region.eq(region),
                        CommunityServiceCmsDao.Properties.status.eq(1),
                        CommunityServiceCmsDao.Properties.time.lt(sqlParams))
                .orderDesc(CommunityServiceCmsDao.Properties.time).limit(limit).build()
                .list();
    }

}
