/*
 * Manages a tree of community areas stored in the application's DAO session, through one shared
 * manager. queryByLevel lists either the top level, found by a raw min(level) subquery, or the
 * rows whose parentId equals a given value, in rowId order. mergeTrees copies pinyin and remark
 * from a remote list onto stored areas with the same name and marks them enabled. toggleChecked
 * flips the enabled flag of one area. Most read methods return null when the DAO is missing
 * instead of throwing.
 */
package com.lz.activity.qinghai.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.dao.CommunityareaTreeDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.List;

public class CommunityareaTreeManager {
    private static Context appContext;
    private static CommunityareaTreeManager instance;
    private DaoSession daoSession;
    private CommunityareaTreeDao communityareaTreeDao;

    public static CommunityareaTreeManager getInstance(Context context) {
        if (null == instance) {
            synchronized (CommunityareaTreeManager.class) {
                // Returning from inside the lock covers a thread that waited while another one
                // built the manager; it takes the place of the usual inner null check.
                if (null != instance) return instance;
                instance = new CommunityareaTreeManager();
                if (null == appContext)
                    appContext = context.getApplicationContext();
                instance.daoSession = ApplicationQinghai.getDao(appContext);
                instance.communityareaTreeDao = instance.daoSession
                        .getCommunityAreaTreeDao();
            }
        }
        return instance;
    }

    /**
     * Returns -1 on null input or a null DAO, and 0 when findByCommunityId returns a row. Otherwise it
     * returns the DAO call's result.
     */
    public long save(CommunityareaTree communityareaTree) {
        long ret = -1;
        if (null != communityareaTree && null != communityareaTreeDao) {
            if (findByCommunityId(communityareaTree) != null) {
                // A second lookup fetches the stored row's key so that update writes over that row
                // rather than needing a key on the incoming object.
                communityareaTree.setId(findByCommunityId(communityareaTree).getId());
                communityareaTreeDao.update(communityareaTree);
                ret = 0;
            } else {
                ret = communityareaTreeDao.insertOrReplace(communityareaTree);
            }
        }

        return ret;
    }

    public List queryByLevel(String level) {
        if (communityareaTreeDao == null) return null;
        if (StringUtils.isBlank(level)) {
            // 未指定上级时查询最高层级的区域
            return communityareaTreeDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                            "level in (select min(level) from communityarea_tree)"))
                    .orderAsc(CommunityareaTreeDao.Properties.rowId)
                    .build().list();
        } else {
            // With a value given, it is matched against parentId, so this returns the direct
            // children of that parent in rowId order.
            return communityareaTreeDao.queryBuilder()
                    .where(CommunityareaTreeDao.Properties.parentId.eq(level))
                    .orderAsc(CommunityareaTreeDao.Properties.rowId)
                    .list();
        }

    }

    /**
     * For each remote area, every stored area with an equal name is updated, so the work grows as
     * remotes times stored rows. Stored areas without a match keep their values, and remote areas
     * with no stored match are not inserted. Stored names must not be null. The table is re-read
     * so the returned list shows the updates.
     */
    public List mergeTrees(List<CommunityareaTree> remotes) {
        if (communityareaTreeDao == null) return null;
        List<CommunityareaTree> olds = getAll();
        for (CommunityareaTree remote : remotes) {
            for (CommunityareaTree old : olds) {
                if (old.getName().equals(remote.getName())) {
                    old.setEnabled(true);
                    old.setPinyin(remote.getPinyin());
                    old.setRemark(remote.getRemark());
                    communityareaTreeDao.update(old);
                }
            }
        }
        olds = getAll();
        return olds;
    }

    /**
     * Rows are read first only so that deleteAll is skipped on an empty table; the requested order
     * has no effect.
     */
    public void deleteAll() {
        List<CommunityareaTree> communityareaTrees = communityareaTreeDao.queryBuilder().orderDesc(
                CommunityareaTreeDao.Properties.rowId).build().list();
        if (communityareaTrees != null && communityareaTrees.size() != 0) {
            communityareaTreeDao.deleteAll();
        }
    }

    public List getAll() {
        if (communityareaTreeDao == null) return null;
        return communityareaTreeDao.queryBuilder().orderAsc(
                CommunityareaTreeDao.Properties.rowId).build().list();
    }

    /**
     * A null item is ignored; otherwise the flag is flipped and the item is written straight back
     * with update.
     */
    public void toggleChecked(CommunityareaTree item) {
        if (item != null) {
            item.setEnabled(!item.getEnabled());
            communityareaTreeDao.update(item);
        }
    }

    public CommunityareaTree findByCommunityId(CommunityareaTree item) {
        List<CommunityareaTree> Resultitems = communityareaTreeDao.queryBuilder()
                .where(CommunityareaTreeDao.Properties.id.eq(item.getName()))
                .list();
        return (Resultitems != null && Resultitems.size() != 0) ? Resultitems.get(0)
                : null;
    }

    /**
     * Areas whose isSub column is true, in rowId order; null when the DAO is missing.
     */
    public List getChecked() {
        if (communityareaTreeDao == null) return null;
        return communityareaTreeDao.queryBuilder()
                .where(CommunityareaTreeDao.Properties.isSub.eq(Boolean.TRUE))
                .orderAsc(CommunityareaTreeDao.Properties.rowId).build()
                .list();
    }

}
