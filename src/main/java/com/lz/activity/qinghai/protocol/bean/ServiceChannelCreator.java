/*
 * Rebuilds a QHCommunity_ServiceChannel from a Parcel. It reads id, name and url as strings and
 * then type as an int; this must be the order in which the channel was written.
 */
package com.lz.activity.qinghai.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ServiceChannelCreator implements
		Parcelable.Creator<QHCommunity_ServiceChannel> {
	@Override
	public QHCommunity_ServiceChannel createFromParcel(Parcel source) {
		QHCommunity_ServiceChannel c = new QHCommunity_ServiceChannel();
		c.id = source.readString();
		c.name = source.readString();
		c.url = source.readString();
		c.type = source.readInt();
		return c;
	}

	@Override
	public QHCommunity_ServiceChannel[] newArray(int size) {
		return new QHCommunity_ServiceChannel[size];
	}

}
