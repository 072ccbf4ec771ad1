/*
 * Stores image entries, as id and label pairs, in the application's DAO session through one shared
 * manager. save looks for a stored row with the same item id and url and reuses its key, so
 * insertOrReplace writes over that row. getImages lists all images of one item. getInstance must
 * be called before either method.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.IdLabelPair;
import com.lz.activity.qinghai.db.dao.DaoSession;
import com.lz.activity.qinghai.db.dao.QingHaiBeautyImagesDao;

import java.util.ArrayList;

public class QingHaiBeautyImagesManager {

    private static QingHaiBeautyImagesManager instance;
    private static Context appContext;
    private QingHaiBeautyImagesDao qingHaiBeautyImagesDao;
    private DaoSession daoSession;

    public static QingHaiBeautyImagesManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QingHaiBeautyImagesManager.class) {
                if (instance == null) {
                    instance = new QingHaiBeautyImagesManager();
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.qingHaiBeautyImagesDao = instance.daoSession
                            .getBeautyImagesDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 when the pair or the DAO is null. An image already stored for the item is
     * replaced, not stored twice.
     */
    public long save(IdLabelPair idLabelPair) {
        long ret = -1;
        if ((null != idLabelPair) && null != qingHaiBeautyImagesDao) {
            // The second id is matched against itemId and the label against url; unique throws if
            // two stored rows share both values, so each such pair must stay unique in the table.
            IdLabelPair saved = qingHaiBeautyImagesDao.queryBuilder().where(QingHaiBeautyImagesDao.Properties.itemId.eq(idLabelPair.getSecondId()),
                    QingHaiBeautyImagesDao.Properties.url.eq(idLabelPair.getLabel())).unique();
            if (saved != null) {
                // Copying the stored key onto the incoming pair is what makes insertOrReplace
                // replace that row; a pair with no key would be written as a new row.
                idLabelPair.setFirstId(saved.getFirstId());
            }
            ret = qingHaiBeautyImagesDao.insertOrReplace(idLabelPair);
        }

        return ret;
    }

    /**
     * Returns null when the query throws, because the exception is only printed; an item with no
     * images gives an empty list.
     */
    public ArrayList getImages(Long id) {
        ArrayList resultList = null;
        try {
            resultList = (ArrayList) qingHaiBeautyImagesDao.queryBuilder().where(
                    QingHaiBeautyImagesDao.Properties.itemId.eq(id)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }
}
