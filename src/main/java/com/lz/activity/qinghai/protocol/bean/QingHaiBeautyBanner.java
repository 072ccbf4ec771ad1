/*
 * Holds one banner item that can travel through a Parcel and can be turned into a favourite
 * record. writeToParcel sets the field order, and BeautyBannerCreator, exposed as CREATOR, reads
 * the fields back in that order.
 */
package com.lz.activity.qinghai.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.b.FavouriteSource;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

import java.util.List;

public class QingHaiBeautyBanner implements Parcelable,FavouriteSource{
	
    public String title;
    public String linkUrl;
    public String imageUrl;
    public long time;
	public List items;
	public String description;
	public String tag;
    
    public static final Creator CREATOR = new BeautyBannerCreator();
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(linkUrl);
		dest.writeString(imageUrl);
		dest.writeLong(time);
		// writeList can only write elements that Parcel supports, so items must hold such values;
		// the creator reads them back with the String class loader.
		dest.writeList(items);
		dest.writeString(description);
		dest.writeString(tag);
	}

	@Override
	public QingHaiFavourite getFavourite() {
		QingHaiFavourite qhfav = new QingHaiFavourite();
		qhfav.setExtra(imageUrl);
		qhfav.setAuthor(title);
		qhfav.setUrl(tag);
		qhfav.setImageUrl(description);
		qhfav.setSummary("");
		qhfav.setTitle("");
		qhfav.setItemId(time);
		qhfav.setSource(linkUrl); 
		qhfav.setType(ContentType.qinghai_beauty.ordinal());
		return qhfav;
	} 
}
