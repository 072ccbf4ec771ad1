/*
 * Rebuilds AnswerCategory objects from a Parcel and makes typed arrays for Android's Parcelable
 * machinery. Fields are read in a fixed order and carry no names, so this order must match the
 * order in which they were written.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AnswerCategoryCreator implements Parcelable.Creator {
	@Override
	public AnswerCategory createFromParcel(Parcel parcel) {
		AnswerCategory ac = new AnswerCategory();
		ac.setId(parcel.readLong());
		ac.setName(parcel.readString());
		ac.setIconUrl(parcel.readString());
		ac.setDescription(parcel.readString());
		ac.setSort(parcel.readInt());
		ac.setCategoryId(parcel.readString());
		return ac;
	}

	
	public AnswerCategory[] createArray(int size) {
		return new AnswerCategory[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
