/*
 * Rebuilds an AnswerQuestion from a Parcel by reading its fields in one fixed positional order,
 * which must match the order used when the question was written.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AnswerQuestionCreator implements Parcelable.Creator {
	@Override
	public AnswerQuestion createFromParcel(Parcel parcel) {
		AnswerQuestion aq = new AnswerQuestion();
		aq.setQuestionId(parcel.readString());
		aq.setTitle(parcel.readString());
		aq.setDescription(parcel.readString());
		aq.setImageUrl(parcel.readString());
		aq.setSort(parcel.readInt());
		aq.setSummary(parcel.readString());
		aq.setTags(parcel.readString());
		aq.setCreateTime(parcel.readString());
		aq.setUpdateTime(parcel.readString());
		aq.setType(parcel.readInt());
		// The answer list is read with AnswerBean's class loader so its parcelled elements can be
		// resolved back to AnswerBean objects.
		aq.setAnswers(parcel.readArrayList(AnswerBean.class.getClassLoader()));
		return aq;
	}

	public AnswerQuestion[] createArray(int size) {
		return new AnswerQuestion[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
