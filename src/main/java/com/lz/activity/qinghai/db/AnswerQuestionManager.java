/*
 * Stores questions together with their answers, and reads them back page by page through the
 * application's DAO session. save first hands each answer with a non-empty id to
 * AnswerBeanManager, linked to its question, then updates or inserts the question itself by
 * question id. The category and time queries only return questions whose id appears in answer_bean
 * rows with state 2, newest first and capped at limit; the account queries leave that subquery
 * out. getInstance must run first, because the other methods use the DAO and appContext it sets.
 */
package com.lz.activity.qinghai.db;

import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.StringUtils;
import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.db.dao.AnswerQuestionDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionManager {

    private static AnswerQuestionManager instance;
    private static Context appContext;
    private AnswerQuestionDao answerQuestionDao;
    private DaoSession daoSession;

    public static AnswerQuestionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnswerQuestionManager.class) {
                if (instance == null) {
                    instance = new AnswerQuestionManager();
                    // appContext is assigned without a null test here, but this runs only inside
                    // the one-time creation block, so the stored context is still the first
                    // caller's.
                    appContext = context.getApplicationContext();
                    instance.daoSession = ApplicationQinghai.getDao(appContext);
                    instance.answerQuestionDao = instance.daoSession.getAnswerQuestionDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存答案对象
     */
    private void saveAnswers(AnswerQuestion answerQuestion) {
        // getAnswers must not return null, or the loop throws. An answer with a null or empty
        // answer id is skipped, because that value is its lookup key in AnswerBeanManager.
        List<AnswerBean> answerBeens = answerQuestion.getAnswers();
        for (AnswerBean answerBean : answerBeens) {
            String answerId = answerBean.getAnswerId();
            if (null != answerId && answerId.length() > 0) {
                answerBean.setQuestion(answerQuestion);
                // getInstance is called once per answer, but after the first call it returns the
                // same cached manager.
                AnswerBeanManager.getInstance(appContext).save(answerBean);
            }
        }

    }

    /**
     * Answers are written before the question in both branches, so they stay stored even if the
     * question write then throws. Returns -1 for a null question or DAO, 0 on update, and
     * otherwise the key from insertOrReplace.
     */
    public long save(AnswerQuestion answerQuestion) {
        long ret = -1;
        if (null != answerQuestion && null != answerQuestionDao) {
            if (isExist(answerQuestion)) {
                saveAnswers(answerQuestion);
                answerQuestionDao.update(answerQuestion);
                ret = 0;
            } else {
                saveAnswers(answerQuestion);
                ret = answerQuestionDao.insertOrReplace(answerQuestion);
            }
        }

        return ret;
    }

    /**
     * A category that StringUtils.isBlank rejects lists the newest questions by questionId. A
     * given category filters on it and orders by createTime instead. Both keep only question ids
     * found in answer_bean rows with state 2 and return at most limit rows.
     */
    public List queryByCategoryId(int limit, String category_id) {
        List<AnswerQuestion> result = null;
        Logger.debug("sqlParams: category_id:" + category_id);
        if (StringUtils.isBlank(category_id)) {
            // The subquery is raw SQL text, so its table and column names must be kept in step
            // with the generated schema by hand.
            result = answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                            " Question_id  IN (select questionid from answer_bean a  where a.state=2)"))
                    .orderDesc(AnswerQuestionDao.Properties.questionId)
                    .limit(limit)
                    .list();
        } else {
            result = answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                                    " Question_id IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.categoryId.eq(category_id))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        }
        return result;

    }

    /**
     * Same state=2 answer restriction as queryByCategoryId, for questions updated after sqlParams,
     * and a blank category leaves out the category condition.
     */
    public List queryUpdatedAfter(final String sqlParams, int limit, String category_id) {
        List<AnswerQuestion> result = null;
        Logger.debug("sqlParams:" + sqlParams + "\n category_id:" + category_id);
        if (StringUtils.isBlank(category_id)) {
            // Both updateTime and the subquery must match; the bound is strict, so a row whose
            // updateTime equals sqlParams is left out.
            result = answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                                    " Question_id IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.updateTime.gt(sqlParams))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        } else {
            result = answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                                    " Question_id IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.categoryId.eq(category_id),
                            AnswerQuestionDao.Properties.updateTime.gt(sqlParams))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        }
        return result;

    }

    /**
     * A blank account returns an empty list, never null. Otherwise rows are filtered on account.
     */
    public List queryByAccount(int limit, String account) {
        List<AnswerQuestion> result = new ArrayList<AnswerQuestion>();
        if (!StringUtils.isBlank(account)) {
            result = answerQuestionDao.queryBuilder()
                    .where(AnswerQuestionDao.Properties.account.eq(account))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        }
        return result;

    }

    /**
     * Mirrors queryUpdatedAfter, for questions created before sqlParams.
     */
    public List queryCreatedBefore(final String sqlParams, int limit, String category_id) {
        List<AnswerQuestion> result = null;
        Logger.debug("sqlParams:" + sqlParams + "\n category_id:" + category_id);
        if (StringUtils.isBlank(category_id)) {
            result = answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                                    " Question_id  IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.createTime.lt(sqlParams))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        } else {
            result = answerQuestionDao.queryBuilder()
                    .where(new WhereCondition.StringCondition(
                                    " Question_id  IN (select questionid from answer_bean a  where a.state=2)"),
                            AnswerQuestionDao.Properties.categoryId.eq(category_id),
                            AnswerQuestionDao.Properties.createTime.lt(sqlParams))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        }
        return result;

    }


    /**
     * 判断是否存在
     */
    public boolean isExist(AnswerQuestion answerQuestion) {
        // The question must not be null. Any stored row with the same questionId counts, and save
        // then takes the update branch instead of inserting a second row.
        boolean isExist = false;
        List<AnswerQuestion> result = answerQuestionDao.queryBuilder().where(
                AnswerQuestionDao.Properties.questionId.eq(answerQuestion.getQuestionId())).listLazy();
        if (0 != result.size()) {
            isExist = true;
        }
        return isExist;
    }

    /**
     * A blank account returns null, unlike queryByAccount, which returns an empty list. Callers
     * must handle null here.
     */
    public List queryByAccountUpdatedAfter(final String sqlParams, int limit, String account) {
        List<AnswerQuestion> result = null;
        if (!StringUtils.isBlank(account)) {
            // Rows are matched on account and an updateTime after sqlParams only; the answer_bean
            // state subquery of the category queries is not applied here.
            result = answerQuestionDao.queryBuilder()
                    .where(AnswerQuestionDao.Properties.account.eq(account),
                            AnswerQuestionDao.Properties.updateTime.gt(sqlParams))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        }

        return result;

    }

    /**
     * Same null-on-blank rule as queryByAccountUpdatedAfter, with sqlParams applied to createTime
     * instead of updateTime.
     */
    public List queryByAccountCreatedBefore(final String sqlParams, int limit, String account) {
        List<AnswerQuestion> result = null;
        if (!StringUtils.isBlank(account)) {
            // The bound is strict, so a row whose createTime equals sqlParams is not returned.
            result = answerQuestionDao.queryBuilder()
                    .where(AnswerQuestionDao.Properties.account.eq(account),
                            AnswerQuestionDao.Properties.createTime.lt(sqlParams))
                    .orderDesc(AnswerQuestionDao.Properties.createTime)
                    .limit(limit)
                    .list();
        }

        return result;

    }


}
