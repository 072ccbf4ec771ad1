/*
 * Caches notices in the application's DAO session through one shared manager. A notice counts as
 * already stored when a row has the same title and address; save then copies that row's key over
 * and updates it, otherwise it inserts. The address column serves as the notice type, so the type
 * queries, the after and before paging queries and deleteByType all filter on it. The listing
 * queries order newest time first. getInstance must be called before the other methods.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.CommunityNotice;
import com.lz.activity.qinghai.db.dao.CommunityNoticeDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.List;

public class CommunityNoticeManager {
    private static CommunityNoticeManager instance;
    private static Context appContext;
    private CommunityNoticeDao communityNoticeDao;
    private DaoSession daoSession;

    public static CommunityNoticeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityNoticeManager.class) {
                if (instance == null) {
                    instance = new CommunityNoticeManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.communityNoticeDao = instance.daoSession.getCommunityNoticeDao();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized makes the lookup and the write one step for all save calls on this manager, so
     * two threads saving the same title and address through save cannot both miss findExisting and
     * insert twice. Returns -1 for null input or DAO, 0 on update, and otherwise the key from
     * insert.
     */
    public synchronized long save(CommunityNotice communityNotice) {
        long ret = -1;
        if ((null != communityNotice) && (null != communityNoticeDao)) {
            CommunityNotice local = findExisting(communityNotice);
            if (local != null) {
                communityNotice.setId(local.getId());
                communityNoticeDao.update(communityNotice);
                ret = 0;
            } else {
                ret = communityNoticeDao.insert(communityNotice);
            }
        }

        return ret;
    }

    /**
     * Returns the first row whose id equals the given key, or null when none matches.
     */
    public CommunityNotice getById(Long id) {
        List<CommunityNotice> communityNotices = communityNoticeDao.queryBuilder()
                .where(CommunityNoticeDao.Properties.id.eq(id)).list();

        return (communityNotices == null || communityNotices.size() == 0) ? null
                : communityNotices.get(0);
    }

    /**
     * Every stored notice, highest id first.
     */
    public List getAll() {
        return communityNoticeDao.queryBuilder()
                .orderDesc(CommunityNoticeDao.Properties.id).build().list();
    }

    /**
     * The address column holds the type value that is filtered on here. Results are ordered by
     * time and capped at limit rows.
     */
    public List queryByType(int limit, String type) {
        return communityNoticeDao.queryBuilder()
                .where(CommunityNoticeDao.Properties.address.eq(type))
                .orderDesc(CommunityNoticeDao.Properties.time).limit(limit)
                .list();
    }

    /**
     * Rows must have an address equal to type and a time strictly later than sqlParams; they come
     * back newest first, at most limit rows.
     */
    public List queryByTypeAfter(final String sqlParams, int limit, String type) {
        if (StringUtils.isBlank(type)) {
            return communityNoticeDao.queryBuilder()
                    .where(CommunityNoticeDao.Properties.address.eq(type),
                            CommunityNoticeDao.Properties.time.gt(sqlParams))
                    .orderDesc(CommunityNoticeDao.Properties.time).limit(limit).list();
        } else {
            return communityNoticeDao.queryBuilder()
                    .where(CommunityNoticeDao.Properties.address.eq(type),
                            CommunityNoticeDao.Properties.time.gt(sqlParams))
                    .orderDesc(CommunityNoticeDao.Properties.time).limit(limit).list();
        }
    }

    /**
     * Loads every notice of the type and deletes them one at a time; the ordering does not change
     * which rows go, and a type with no rows deletes nothing.
     */
    public void deleteByType(String type) {
        List<CommunityNotice> notices = communityNoticeDao.queryBuilder()
                .where(CommunityNoticeDao.Properties.address.eq(type))
                .orderDesc(CommunityNoticeDao.Properties.time).list();
        if (notices != null) {
            for (CommunityNotice communityNotice : notices) {
                communityNoticeDao.delete(communityNotice);
            }
        }
    }

    /**
     * Matching on title and address together means the same title under two types gives two
     * separate rows. The item must not be null; the first match or null is returned.
     */
    public CommunityNotice findExisting(CommunityNotice item) {
        List<CommunityNotice> Resultitems = communityNoticeDao.queryBuilder().where(
                CommunityNoticeDao.Properties.title.eq(item.getTitle()),
                CommunityNoticeDao.Properties.address.eq(item
                        .getAddress())).listLazy();
        return (Resultitems == null || Resultitems.size() == 0) ? null : Resultitems.get(0);
    }

    /**
     * Same shape as queryByTypeAfter, with sqlParams applied to time through a different condition
     * method.
     */
    public List queryByTypeBefore(final String sqlParams, int limit, String type) {
        if (StringUtils.isBlank(type)) {
            return communityNoticeDao.queryBuilder()
                    .where(CommunityNoticeDao.Properties.address.eq(type),
                            CommunityNoticeDao.Properties.time.lt(sqlParams))
                    .orderDesc(CommunityNoticeDao.Properties.time).limit(limit).list();
        } else {
            return communityNoticeDao.queryBuilder()
                    .where(CommunityNoticeDao.Properties.address.eq(type),
                            CommunityNoticeDao.Properties.time.lt(sqlParams))
                    .orderDesc(CommunityNoticeDao.Properties.time).limit(limit).list();
        }
    }

}
