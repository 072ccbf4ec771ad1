/*
 * Rebuilds a CommunityServiceCms from a Parcel in a fixed positional order and supplies typed
 * arrays for the Parcelable machinery.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommunityServiceCmsCreator implements Parcelable.Creator {
	@Override
	public CommunityServiceCms createFromParcel(Parcel parcel) {
		CommunityServiceCms csc = new CommunityServiceCms();
		// Fields are assigned directly instead of through setters, so they must stay visible to
		// this package. The two leading values are longs, and sort is an int.
		csc.id = parcel.readLong();
		csc.parentId = parcel.readLong();
		csc.name = parcel.readString();
		csc.iconUrl = parcel.readString();
		csc.url = parcel.readString();
		csc.phone = parcel.readString();
		csc.address = parcel.readString();
		csc.openTime = parcel.readString();
		csc.sort = parcel.readInt();
		csc.introduction = parcel.readString();
		csc.remark = parcel.readString();
		return csc;
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public CommunityServiceCms[] createArray(int size) {
		return new CommunityServiceCms[size];
	}
}
