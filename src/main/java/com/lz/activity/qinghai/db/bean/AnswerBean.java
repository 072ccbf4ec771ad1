/*
 * Holds one expert answer to a question and carries it between Android components as a Parcelable.
 * writeToParcel writes eight fields in a fixed order, and AnswerBeanCreator, exposed as CREATOR,
 * reads them back through the setters in that same order, so the two must change together.
 * setQuestion sets the question link and also copies the question's id, while attachDaoSession
 * binds the answer to a greenDAO session.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.db.dao.AnswerBeanDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import de.greenrobot.dao.DaoException;

public class AnswerBean implements Parcelable{

    private String content;
    private String createTime;
    private String updateTime;
    private String expertName;
    private String expertType;
    private Integer state;
    private String answerId;
    private String questionId;



    /**
     * Used by Android to rebuild answers from a parcel; its reads mirror writeToParcel field for
     * field.
     */
    public static final Creator CREATOR = new AnswerBeanCreator();

    public AnswerBean(){}

    /**
     * Sets every persisted column at once, in the order content, the two times, expert details,
     * state and the two ids; questionId is stored as given and does not fill the question link.
     */
    public AnswerBean(String content, String createTime, String updateTime,
                      String expertName, String expertType, Integer state, String answerId,
                      String questionId) {
        this.content = content;
        this.createTime = createTime;

        this.updateTime = updateTime;
        this.expertName = expertName;
        this.expertType = expertType;
        this.state = state;
        this.answerId = answerId;
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    private AnswerQuestion question;


    /**
     * Copy of questionId taken when setQuestion runs, kept beside the question object.
     */
    private String resolvedQuestionId;


    /**
     * Transient, so the session and the DAO below are not treated as entity data; both are set
     * only by attachDaoSession.
     */
    private transient DaoSession daoSession;

    private transient AnswerBeanDao answerBeanDao;
    /**
     * Rejects null with a DaoException, then under the object's lock stores the question and
     * copies its id into both questionId and resolvedQuestionId so they agree; a question with id
     * "q7" leaves both fields as "q7".
     */
    public void setQuestion(AnswerQuestion question) {
        if (question == null) {
            throw new DaoException("To-one property 'questionid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.question = question;
            questionId = question.getQuestionId();
            resolvedQuestionId = questionId;
        }
    }

    /**
     * Passing null detaches the answer by clearing both the session and its DAO.
     */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        answerBeanDao = daoSession != null ? daoSession.getAnswerBeanDao() : null;
    }
    public void setState(Integer state) {
        this.state = state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertType() {
        return expertType;
    }

    public void setExpertType(String expertType) {
        this.expertType = expertType;
    }

    public Integer getState() {
        return state;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerId() {
        return answerId;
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
        // Writes content, createTime, updateTime, expertName, expertType, state, answerId and
        // questionId in that order; the question link and the DAO fields are not written, so an
        // answer rebuilt from a parcel has no question object.
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(expertName);
        dest.writeString(expertType);
        // state is unboxed here, so it must be non-null when parcelling.
        dest.writeInt(state);
        dest.writeString(answerId);
        dest.writeString(questionId);
    }
}
