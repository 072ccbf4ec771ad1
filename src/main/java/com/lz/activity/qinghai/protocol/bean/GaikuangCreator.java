/*
 * Rebuilds a QingHaiGaikuang from a Parcel: code, title, summary, imageUrl and content, then time,
 * then items. This order must stay identical to QingHaiGaikuang.writeToParcel. newArray only
 * allocates an empty array of the requested size.
 */
package com.lz.activity.qinghai.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GaikuangCreator implements Parcelable.Creator<QingHaiGaikuang>{

	@Override
	public QingHaiGaikuang createFromParcel(Parcel source) {
		QingHaiGaikuang c = new QingHaiGaikuang();
		c.code = source.readString();
		c.title = source.readString();
		c.summary = source.readString();
		c.imageUrl = source.readString();
		c.content = source.readString();
		c.time = source.readLong();
		c.items = source.readArrayList(String.class.getClassLoader());
		return c;
	}

	@Override
	public QingHaiGaikuang[] newArray(int size) {
		return new QingHaiGaikuang[size];
	}

  
}
