/*
 * Rebuilds a ScienceDyanmic item from a Parcel in a fixed read order and supplies typed arrays for
 * the Parcelable machinery.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ScienceDynamicCreator implements Parcelable.Creator {
	@Override
	public ScienceDyanmic createFromParcel(Parcel parcel) {
		ScienceDyanmic sd = new ScienceDyanmic();
		// The id is read as a primitive long and boxed, so it is never null after unparcelling.
		sd.setId(Long.valueOf(parcel.readLong()));
		sd.setSource(parcel.readString());
		sd.setUrl(parcel.readString());
		sd.setTitle(parcel.readString());
		sd.setSummary(parcel.readString());
		sd.setImageUrl(parcel.readString());
		sd.setPublishDate(parcel.readString());
		return sd;
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public ScienceDyanmic[] createArray(int size) {
		return new ScienceDyanmic[size];
	}

}
