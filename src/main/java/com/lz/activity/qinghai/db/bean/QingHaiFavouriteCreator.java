/*
 * Rebuilds a QingHaiFavourite from a Parcel in a fixed positional order and supplies typed arrays.
 * The type comes first, and the id and creation time come last.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class QingHaiFavouriteCreator  implements Parcelable.Creator {
	@Override
	public QingHaiFavourite createFromParcel(Parcel parcel) {
		QingHaiFavourite qhf = new QingHaiFavourite();
		qhf.setType(parcel.readInt());
		qhf.setImageUrl(parcel.readString());
		qhf.setUrl(parcel.readString());
		qhf.setItemId(parcel.readLong());
		qhf.setAuthor(parcel.readString());
		qhf.setExtra(parcel.readString());
		qhf.setSource(parcel.readString());
		qhf.setUserId(parcel.readLong());
		qhf.setTitle(parcel.readString());
		qhf.setSummary(parcel.readString());
		qhf.setId(parcel.readLong());
		// Creation time travels as epoch milliseconds and is wrapped in a new Date, so a stored 0
		// yields the epoch instant.
		qhf.setCreateTime(new Date(parcel.readLong()));
		return qhf;
	}

	public QingHaiFavourite[] createArray(int size) {
		return new QingHaiFavourite[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
