/*
 * Rebuilds a QingChannelNews item from a Parcel in a fixed read order and supplies typed arrays
 * for the Parcelable machinery.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class QingChannelNewsCreator implements Parcelable.Creator {
	@Override
	public QingChannelNews createFromParcel(Parcel parcel) {
		QingChannelNews qcn = new QingChannelNews();
		// Id and type are read as primitive longs and boxed, so after unparcelling they are never
		// null.
		qcn.setId(Long.valueOf(parcel.readLong()));
		qcn.setType(Long.valueOf(parcel.readLong()));
		qcn.setImageUrl(parcel.readString());
		qcn.setPublishDate(parcel.readString());
		qcn.setTitle(parcel.readString());
		qcn.setSummary(parcel.readString());
		qcn.setSource(parcel.readString());
		qcn.setUrl(parcel.readString());
		return qcn;
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public QingChannelNews[] createArray(int size) {
		return new QingChannelNews[size];
	}
}
