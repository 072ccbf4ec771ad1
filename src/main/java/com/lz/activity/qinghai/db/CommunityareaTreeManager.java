package com.lz.activity.qinghai.db;

import a.a.a.c.l;

import android.content.Context;

import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.dao.CommunityareaTreeDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.List;

/**
 * Manager for the community area tree table, keyed by rowId ordering in its listings.
 */
public class CommunityareaTreeManager {
    private static Context appContext;
    private static CommunityareaTreeManager instance;
    private DaoSession daoSession;
    private CommunityareaTreeDao communityareaTreeDao;

    /**
     * The lock is taken only when the instance is null.
     */
    public static CommunityareaTreeManager getInstance(Context context) {
        if (null == instance) {
            synchronized (CommunityareaTreeManager.class) {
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
     * Returns -1 on null input or a null DAO, and 0 when findByCode returns a row. Otherwise it
     * returns the DAO call's result.
     */
    public long save(CommunityareaTree communityareaTree) {
        long ret = -1;
        if (null != communityareaTree && null != communityareaTreeDao) {
            if (findByCode(communityareaTree) != null) {
                communityareaTreeDao.g(communityareaTree);
                ret = 0;
            } else {
                ret = communityareaTreeDao.d(communityareaTree);
            }
        }

        return ret;
    }

    /**
     * Returns null when the DAO is missing. A non-blank level is compared against parentId, so it
     * lists the children of that node in rowId order.
     */
    public List queryByLevel(String level) {
        if (communityareaTreeDao == null) return null;
        if (StringUtils.isBlank(level)) {
            // 未指定上级时查询最高层级的区域
            return communityareaTreeDao.g()
                    .a(new l(
                            "level in (select min(level) from communityarea_tree)"))
                    .a(CommunityareaTreeDao.Properties.rowId)
                    .a().c();
        } else {
            return communityareaTreeDao.g()
                    .a(CommunityareaTreeDao.Properties.parentId.a(level))
                    .a(CommunityareaTreeDao.Properties.rowId)
                    .b();
        }

    }

    /**
     * Matches remote entries to local ones by name only, and every local row with an equal name is
     * updated. Remote entries with no local match are not inserted. The list is re-read so the
     * caller sees the stored state. A local row with a null name throws a NullPointerException.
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
                    communityareaTreeDao.g(old);
                }
            }
        }
        olds = getAll();
        return olds;
    }

    /**
     * Clears the table only when at least one row exists, so an empty table does nothing.
     */
    public void deleteAll() {
        List<CommunityareaTree> communityareaTrees = communityareaTreeDao.g().b(
                CommunityareaTreeDao.Properties.rowId).a().c();
        if (communityareaTrees != null && communityareaTrees.size() != 0) {
            communityareaTreeDao.f();
        }
    }

    public List getAll() {
        if (communityareaTreeDao == null) return null;
        return communityareaTreeDao.g().a(
                CommunityareaTreeDao.Properties.rowId).a().c();
    }

    /**
     * Flips the enabled flag and writes the row back. A null item is ignored.
     */
    public void toggleChecked(CommunityareaTree item) {
        if (item != null) {
            item.setEnabled(!item.getEnabled());
            communityareaTreeDao.g(item);
        }
    }

    public CommunityareaTree findByCode(CommunityareaTree item) {
        List<CommunityareaTree> Resultitems = communityareaTreeDao.g()
                .a(CommunityareaTreeDao.Properties.id.a(item.getName()))
                .b();
        return (Resultitems == null && Resultitems.size() != 0) ? Resultitems.get(0)
                : null;
    }

    /**
     * "Checked" here means isSub is true, not the enabled flag that toggleChecked flips.
     */
    public List getChecked() {
        if (communityareaTreeDao == null) return null;
        return communityareaTreeDao.g()
                .a(CommunityareaTreeDao.Properties.isSub.a(Boolean.TRUE))
                .a(CommunityareaTreeDao.Properties.rowId).a()
                .c();
    }

}
