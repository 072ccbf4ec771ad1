/*
 * Keeps one lazily created manager that holds the answer DAO from the application's DAO session,
 * and saves answers by checking for a stored row with the same answer id. When a row exists the
 * answer is updated, otherwise it is inserted. getInstance must run before save or isExist, and
 * only the context from the first call is kept.
 */
package com.lz.activity.qinghai.db;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.dao.AnswerBeanDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.List;

public class AnswerBeanManager {

    private static AnswerBeanManager instance;
    private static Context appContext;
    private AnswerBeanDao answerBeanDao;
    private DaoSession daoSession;

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one manager;
     * once it exists, the context argument is no longer read.
     */
    public static AnswerBeanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnswerBeanManager.class) {
                if (instance == null) {
                    instance = new AnswerBeanManager();
                    if (null == appContext) {
                        appContext = context.getApplicationContext();
                    }
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.answerBeanDao = instance.daoSession.getAnswerBeanDao();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 when the answer or the DAO is null, 0 after an update, and otherwise the row key
     * that insertOrReplace reports.
     */
    public long save(AnswerBean answerBean) {
        long ret = -1;
        if (null != answerBean && null != answerBeanDao) {
            // Existence is decided by isExist, which keys on the answer id.
            if (isExist(answerBean)) {
                answerBeanDao.update(answerBean);
                ret = 0;
            } else {
                ret = answerBeanDao.insertOrReplace(answerBean);
            }
        }

        return ret;
    }

    /**
     * 判断是否存在
     */
    public boolean isExist(AnswerBean answerBean) {
        // The answer must not be null, or getAnswerId throws a NullPointerException. An empty result
        // means false.
        boolean isExist = false;
        List<AnswerBean> result = answerBeanDao.queryBuilder().where(
                AnswerBeanDao.Properties.answerId.eq(answerBean.getAnswerId())).listLazy();
        // Only the count matters, so one or many rows with this answer id both give true.
        if (0 != result.size()) {
            isExist = true;
        }
        return isExist;
    }

}
