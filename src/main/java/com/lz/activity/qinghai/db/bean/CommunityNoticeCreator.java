/*
 * Rebuilds a CommunityNotice from a Parcel, reading values positionally in the order they must
 * have been written, and supplies typed arrays.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommunityNoticeCreator implements Parcelable.Creator {
	@Override
	public CommunityNotice createFromParcel(Parcel parcel) {
		CommunityNotice cn = new CommunityNotice();
		cn.setId(parcel.readLong());
		cn.setTitle(parcel.readString());
		cn.setContent(parcel.readString());
		cn.setPublisher(parcel.readString());
		cn.setPublishTime(parcel.readString());
		cn.setCategory(parcel.readString());
		cn.setAddress(parcel.readString());
		// The attachment is read as a whole byte array between the address and contact strings, so
		// a writer must place it at exactly that spot.
		cn.setAttachment(parcel.createByteArray());
		cn.setContact(parcel.readString());
		cn.setStatus(parcel.readString());
		cn.setLink(parcel.readString());
		return cn;
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public CommunityNotice[] createArray(int size) {
		return new CommunityNotice[size];
	}
}
