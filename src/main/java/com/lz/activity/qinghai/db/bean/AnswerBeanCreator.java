package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AnswerBean from a parcel; each read must match the write order, or values shift into
 * the wrong fields.
 */
final class AnswerBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readAnswerBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAnswerBeanArray(size);
    }

    // Reads the fields in the order AnswerBean.writeToParcel writes them
    public AnswerBean readAnswerBean(Parcel source) {
        AnswerBean answerBean = new AnswerBean();
        answerBean.setContent(source.readString());
        answerBean.setCreateTime(source.readString());
        answerBean.setUpdateTime(source.readString());
        answerBean.setExpertName(source.readString());
        answerBean.setExpertType(source.readString());
        // readInt always yields a value, so a parcelled answer never comes back with a null state.
        answerBean.setState(source.readInt());
        answerBean.setAnswerId(source.readString());
        answerBean.setQuestionId(source.readString());

        return answerBean;
    }

    public AnswerBean[] newAnswerBeanArray(int size) {
        return new AnswerBean[size];
    }
}
