/*
 * Holds one overview entry that can travel through a Parcel and can be turned into a favourite
 * record. writeToParcel sets the field order, and GaikuangCreator, exposed as CREATOR, reads the
 * fields back in that order.
 */
package com.lz.activity.qinghai.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.b.FavouriteSource;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

import java.util.List;

public class QingHaiGaikuang implements Parcelable,FavouriteSource{
	
	public static final Creator CREATOR = new GaikuangCreator();
   
   public String code;
   public String title;
   public String summary;
   public String imageUrl;
   public String content;
   public long time;
   public List items;
   
  

	@Override  
   	public int describeContents() {
   		return 0;
   	}

   	@Override 
   	public void writeToParcel(Parcel dest, int flags) {
   		dest.writeString(code);
   		dest.writeString(title);
   		dest.writeString(summary);
   		dest.writeString(imageUrl);
   		dest.writeString(content);
   		dest.writeLong(time);
   		dest.writeList(items);
		
   	}

	@Override
	public QingHaiFavourite getFavourite() {
		QingHaiFavourite qhfav = new QingHaiFavourite();
		qhfav.setExtra(imageUrl);
		qhfav.setAuthor(code);
		qhfav.setUrl(summary);
		qhfav.setImageUrl(title);
		qhfav.setSummary("");
		qhfav.setTitle("");
		qhfav.setItemId(time);
		qhfav.setSource(content); 
		qhfav.setType(ContentType.qinghai_beauty.ordinal());
		return qhfav;
	}
   	
}
