/*
 * Holds one community service channel in six public fields; only id, name, url and type are
 * parcelled.
 */
package com.lz.activity.qinghai.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 社区便民服务栏目；writeToParcel写出的顺序与ServiceChannelCreator读回的顺序一致
 */
public class QHCommunity_ServiceChannel implements Parcelable {

	public String id;
	public String name;
	public String url;
	public String thumbnail;
	public int type;
	public int sequenceNo;

	public static final Creator CREATOR = new ServiceChannelCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Four values, written in this order; thumbnail and sequenceNo are not written.
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(url);
		dest.writeInt(type);
	}
}
