/*
 * Holds a question with its metadata and its list of answers, and loads those answers from the
 * database on first use. A greenDAO session bound by attachDaoSession lets getAnswers query
 * AnswerBeanDao by this question's id, unless setAnswers has already supplied a list. Equality and
 * hashing depend only on questionId, so sets and maps treat questions with the same server id as
 * one. writeToParcel flattens the fields together with whatever answer list is held at that
 * moment.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.db.dao.AnswerBeanDao;
import com.lz.activity.qinghai.db.dao.AnswerQuestionDao;
import com.lz.activity.qinghai.db.dao.DaoSession;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class AnswerQuestion implements Parcelable {
    private String title;
    private String description;
    private String imageUrl;
    private String createTime;
    private String updateTime;
    private Integer sort = 0;
    private String summary;
    private String tags;
    private String questionId;
    private Integer type = 0;

    private transient DaoSession daoSession;

    private transient AnswerQuestionDao answerQuestionDao;

    /**
     * Null means not yet loaded; getAnswers fills it once and then returns the cached list.
     */
    private List answers;

    public static final Creator CREATOR = new AnswerQuestionCreator();


    public AnswerQuestion(){

    }

    /**
     * Takes type before questionId, so callers that pass arguments by position must follow this
     * order.
     */
    public AnswerQuestion(String title, String description, String imageUrl,
                          String createTime, String updateTime, Integer sort,
                          String summary, String tags, Integer type, String questionId) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.sort = sort;
        this.summary = summary;
        this.tags = tags;
        this.type = type;
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    /** The question's text (its <content>), which the parser keeps in title. */
    public String getAnswerId() {
        return getTitle();
    }

    /**
     * A null session clears the DAO too, after which getAnswers throws unless answers are already
     * set.
     */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        answerQuestionDao = daoSession != null ? daoSession.getAnswerQuestionDao() : null;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Setting a list here, even an empty one, stops getAnswers from querying; setting null makes
     * the next getAnswers call query again.
     */
    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public String getDescription() {
        return description;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object o) {
        // Two questions are equal when their questionId strings match, whatever the other fields
        // hold; this object's questionId must be non-null or the comparison throws
        // NullPointerException.
        return this == o || o != null && o instanceof AnswerQuestion
                && getQuestionId().equals(((AnswerQuestion)o).getQuestionId());
    }

    public Integer getSort() {
        return sort;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTags() {
        return tags;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal question ids give equal hashes; a null questionId
        // throws here, so ids must be set before the object goes into a hash-based collection.
        return getQuestionId().hashCode();
    }

    public Integer getType() {
        return type;
    }

    public String getQuestionId() {
        return questionId;
    }

    // Lazily loads the answers of this question through the attached session
    public List getAnswers() {
        // The query runs outside the lock and only the first result is stored, so two threads that
        // race here both query but both return the same cached list.
        if(this.answers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AnswerBeanDao answerBeanDao = daoSession.getAnswerBeanDao();
            List localAnswers = answerBeanDao.queryByQuestionId(questionId);
            synchronized (this) {
                if (this.answers == null) {
                    this.answers = localAnswers;
                }
            }
        }
        return answers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)  {
        // Writes questionId, title, description, imageUrl, sort, summary, tags, createTime,
        // updateTime, type and answers in that order; sort and type must be non-null. The answers
        // field is written as it stands, without calling getAnswers, so an unloaded question
        // parcels a null list and does not trigger a query.
        dest.writeString(questionId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeInt(sort);
        dest.writeString(summary);
        dest.writeString(tags);

        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(type);
        dest.writeList(answers);
    }
}
