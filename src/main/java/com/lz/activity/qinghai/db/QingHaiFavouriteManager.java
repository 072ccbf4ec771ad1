/*
 * Keeps a list of favourites in the application's DAO session through one shared manager.
 * toggleFavourite removes an item that is already stored, found by matching the concreteId column
 * to the item id, and adds it otherwise. getAll lists favourites with the newest favouriteTime
 * first, and deleteById removes one by its key. getInstance must run first to set up the DAO.
 */
package com.lz.activity.qinghai.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;
import com.lz.activity.qinghai.db.dao.DaoSession;
import com.lz.activity.qinghai.db.dao.QingHaiFavouriteDao;

import java.util.List;

public class QingHaiFavouriteManager {

    private static QingHaiFavouriteManager instance;
    private static Context appContext;
    private QingHaiFavouriteDao qingHaiFavouriteDao;
    private DaoSession daoSession;

    public static QingHaiFavouriteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QingHaiFavouriteManager.class) {
                if (instance == null) {
                    instance = new QingHaiFavouriteManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.qingHaiFavouriteDao = instance.daoSession
                            .getQingHaiFavouriteDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 on null input or a null DAO, and 0 when isFavourite already found the item, which
     * is then removed.
     */
    public long toggleFavourite(QingHaiFavourite qingHaiFavourite) {
        long ret = -1;
        if (null != qingHaiFavourite && null != qingHaiFavouriteDao) {
            if (isFavourite(qingHaiFavourite)) {
                // The row found by concrete id is deleted, not the passed object, so the stored
                // row's key is used even when the argument carries none.
                qingHaiFavouriteDao.delete(findByConcreteId(qingHaiFavourite));
                ret = 0;
            } else
                ret = qingHaiFavouriteDao.insertOrReplace(qingHaiFavourite);
        }

        return ret;
    }

    public List getAll() {

        return qingHaiFavouriteDao
                .queryBuilder().orderDesc(QingHaiFavouriteDao.Properties.favouriteTime)
                .build().list();
    }

    /**
     * The id is the favourite row's own primary key, not the item id that the toggle matches on.
     */
    public void deleteById(Long id) {
        qingHaiFavouriteDao.deleteByKey(id);
    }

    /**
     * The concreteId column is compared against getItemId. Any match counts as a favourite. The
     * argument must not be null.
     */
    public boolean isFavourite(QingHaiFavourite qingHaiFavourite) {
        boolean isFavourite = false;
        List<QingHaiFavourite> result = qingHaiFavouriteDao.queryBuilder()
                .where(QingHaiFavouriteDao.Properties.concreteId
                        .eq(qingHaiFavourite.getItemId()))
                .listLazy();
        if (0 != result.size()) {
            isFavourite = true;
        }
        return isFavourite;
    }

    public QingHaiFavourite findByConcreteId(QingHaiFavourite item) {
        // The item id is held as a long, so the raw condition text is CONCRETE_ID= followed by
        // digits, e.g. CONCRETE_ID=42; the first match or null is returned.
        long concreteId = item.getItemId();
        List<QingHaiFavourite> Resultitems = qingHaiFavouriteDao.queryBuilder()
                .where(new WhereCondition.StringCondition("CONCRETE_ID=" + concreteId))
                .build().listLazy();
        return (Resultitems == null || Resultitems.size() == 0) ? null
                : Resultitems.get(0);
    }

}
