/*
 * Stores answer categories through one shared manager built from the application's DAO session,
 * and lists them in id order. save looks up the stored row with the same category id and copies
 * that row's key onto the incoming category, so update writes over it. When no such row exists,
 * save inserts instead. getInstance has to be called first, and only the context from its first
 * call is kept.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.db.dao.AnswerCategoryDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.List;

public class AnswerCategoryManager {

    private static AnswerCategoryManager instance;
    private static Context appContext;
    private AnswerCategoryDao answerCategoryDao;
    private DaoSession daoSession;

    /**
     * Double-checked creation: the outer test skips the lock once the manager exists, and the
     * inner test stops a second thread that waited on the lock from building another one.
     */
    public static AnswerCategoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnswerCategoryManager.class) {
                if (instance == null) {
                    instance = new AnswerCategoryManager();
                    if (null == appContext) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.answerCategoryDao = instance.daoSession.getAnswerCategoryDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 for a null category or DAO, 0 after updating an existing row, and otherwise the
     * key from insertOrReplace.
     */
    public long save(AnswerCategory answerCategory) {
        long ret = -1;
        if (null != answerCategory && null != answerCategoryDao) {
            if (isExist(answerCategory)) {
                // unique throws if more than one row shares the category id, and isExist has just
                // shown that at least one does, so category ids must stay distinct in the table
                // for this to work.
                answerCategory.setId(answerCategoryDao.queryBuilder().where(
                        AnswerCategoryDao.Properties.categoryId.eq(answerCategory.getCategoryId())).unique().getId());
                answerCategoryDao.update(answerCategory);
                ret = 0;
            } else {
                ret = answerCategoryDao.insertOrReplace(answerCategory);
            }
        }

        return ret;
    }

    /**
     * Raw List of every stored category in ascending id order; an empty table gives an empty list.
     */
    public List getAll() {
        return answerCategoryDao.queryBuilder()
                .orderAsc(AnswerCategoryDao.Properties.id).build().list();
    }


    /**
     * 判断是否存在
     */
    public boolean isExist(AnswerCategory answerCategory) {
        // The category must not be null. Its categoryId column is compared against getCategoryId, and
        // any matching row counts as existing.
        boolean isExist = false;
        List<AnswerCategory> result = answerCategoryDao.queryBuilder().where(
                AnswerCategoryDao.Properties.categoryId.eq(answerCategory.getCategoryId())).listLazy();
        if (0 != result.size()) {
            isExist = true;
        }
        return isExist;
    }

}
