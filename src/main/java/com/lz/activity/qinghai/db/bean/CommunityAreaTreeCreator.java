/*
 * Rebuilds a CommunityareaTree node from a Parcel in a fixed positional read order and supplies
 * typed arrays for unparcelling lists.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommunityAreaTreeCreator implements Parcelable.Creator {
	@Override
	public CommunityareaTree createFromParcel(Parcel parcel) {
		CommunityareaTree cat = new CommunityareaTree();
		cat.setId(parcel.readLong());
		cat.setName(parcel.readString());
		cat.setRemark(parcel.readString());
		cat.setParentId(parcel.readString());
		cat.setFullName(parcel.readString());
		cat.setLevel(parcel.readString());
		cat.setCode(parcel.readString());
		cat.setPinyin(parcel.readString());
		// The enabled flag travels as a string. Boolean.valueOf gives true only for "true" in any
		// letter case, so null or any other text becomes false.
		cat.setEnabled(Boolean.valueOf(parcel.readString()));
		return cat;
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public CommunityareaTree[] createArray(int size) {
		return new CommunityareaTree[size];
	}
}
