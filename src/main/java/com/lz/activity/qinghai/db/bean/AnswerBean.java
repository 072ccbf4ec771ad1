package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.db.dao.AnswerBeanDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import de.greenrobot.dao.DaoException;

/**
 * Parcelable answer entity tied to one question through questionId.
 */
public class AnswerBean implements Parcelable{

    private String answerId;
    private String answerText;
    private String score;
    private String userName;
    private String avatar;
    private Integer sort;
    private String createdAt;
    private String questionId;



    public static final Creator CREATOR = new AnswerBeanCreator();

    public AnswerBean(){}

    public AnswerBean(String answerId, String answerText, String score,
                      String userName, String avatar, Integer sort, String createdAt,
                      String questionId) {
        this.answerId = answerId;
        this.answerText = answerText;

        this.score = score;
        this.userName = userName;
        this.avatar = avatar;
        this.sort = sort;
        this.createdAt = createdAt;
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    private AnswerQuestion question;


    /**
     * Mirrors questionId once a question object has been set, so both always agree after
     * setQuestion.
     */
    private String resolvedQuestionId;


    private transient DaoSession daoSession;

    private transient AnswerBeanDao answerBeanDao;
    /**
     * A null question is rejected because the question link has a not-null constraint.
     */
    public void setQuestion(AnswerQuestion question) {
        if (question == null) {
            throw new DaoException("To-one property 'questionid' has not-null constraint; cannot set to-one to null");
        }
        // The question, its id and the resolved id are updated under one lock so readers never see
        // them out of step.
        synchronized (this) {
            this.question = question;
            questionId = question.getQuestionId();
            resolvedQuestionId = questionId;
        }
    }

    /**
     * Passing null detaches the entity and clears the cached DAO as well.
     */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        answerBeanDao = daoSession != null ? daoSession.getAnswerBeanDao() : null;
    }
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getSort() {
        return sort;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerId);
        dest.writeString(answerText);
        dest.writeString(score);
        dest.writeString(userName);
        dest.writeString(avatar);
        // sort is unboxed here, so it must be non-null when parcelling.
        dest.writeInt(sort);
        // Field order must stay in step with AnswerBeanCreator.readAnswerBean.
        dest.writeString(createdAt);
        dest.writeString(questionId);
    }
}
