/*
 * Parcelable creator that rebuilds a NewsChannelNewPicture by reading an id as a long, then a
 * title, then a url. The writer must use this same order.
 */
package com.renbevel.library.service;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsChannelNewPictureCreator implements Parcelable.Creator {

	@Override
	public NewsChannelNewPicture createFromParcel(Parcel src) {
		NewsChannelNewPicture pic = new NewsChannelNewPicture();
		pic.id = src.readLong();
		pic.title = src.readString();
		pic.url = src.readString();
		return pic;
	}

	@Override
	public NewsChannelNewPicture[] newArray(int size) {
		return new NewsChannelNewPicture[size];
	}
}
