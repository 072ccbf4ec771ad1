/*
 * Rebuilds a QingHaiBeautyBanner from a Parcel by reading its fields in the same order that
 * QingHaiBeautyBanner.writeToParcel writes them. A change to either order must be copied to the
 * other.
 */
package com.lz.activity.qinghai.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BeautyBannerCreator implements Parcelable.Creator<QingHaiBeautyBanner>{

	@Override
	public QingHaiBeautyBanner createFromParcel(Parcel source) {
		QingHaiBeautyBanner c = new QingHaiBeautyBanner();
		c.title = source.readString();
		c.linkUrl = source.readString();
		c.imageUrl = source.readString();
		c.time = source.readLong();
		// The list's elements are loaded with the String class loader.
		c.items = source.readArrayList(String.class.getClassLoader());
		c.description = source.readString();
		c.tag = source.readString();
		return c;
	}

	@Override
	public QingHaiBeautyBanner[] newArray(int size) {
		return new QingHaiBeautyBanner[size];
	}
}
