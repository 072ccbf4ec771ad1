/*
 * Parcelable picture record written as id (a long), then title and url (strings); whatever CREATOR
 * builds must read them back in that order.
 */
package com.renbevel.library.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新闻图片
 */
public class NewsChannelNewPicture implements Parcelable {

	public static final Parcelable.Creator CREATOR = new NewsChannelNewPictureCreator();

	long id;
	String title;
	String url;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(title);
		dest.writeString(url);
	}
}
