/*
 * Rebuilds a ScienceInfoChannel from a Parcel by reading its id as a long and then its name, and
 * makes typed arrays for unparcelling lists.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ScienceInfoChannelCreator implements Parcelable.Creator {
	@Override
	public ScienceInfoChannel createFromParcel(Parcel parcel) {
		ScienceInfoChannel sic = new ScienceInfoChannel();
		sic.setId(parcel.readLong());
		sic.setName(parcel.readString());
		return sic;
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public ScienceInfoChannel[] createArray(int size) {
		return new ScienceInfoChannel[size];
	}
}
