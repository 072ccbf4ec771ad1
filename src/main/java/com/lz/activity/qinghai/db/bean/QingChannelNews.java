/*
 * Holds one news item of a science-info channel and makes it Parcelable through
 * QingChannelNewsCreator. It also implements FavouriteSource, so getFavourite can turn the item
 * into a QingHaiFavourite record.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.b.FavouriteSource;

public class QingChannelNews implements Parcelable,FavouriteSource{

    private Long id;
    private String title;
    private String summary;
    private String imageUrl;
    private String publishDate;
    private String source;
    private String url;
    /**
     * Defaults to 0 so writeToParcel can unbox it for items built without a type.
     */
    private Long type = 0L;

    public static final Creator CREATOR = new QingChannelNewsCreator();

    public QingChannelNews(){}

    public QingChannelNews(Long id, String title, String summary,
                           String imageUrl, String publishDate, String source,
                           String url, Long type) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.publishDate = publishDate;
        this.source = source;
        this.url = url;
        this.type = type;
    }

    @Override
    public QingHaiFavourite getFavourite() {
        // Each call returns a new, unsaved favourite whose id and createTime stay null. itemId
        // takes this item's id, and type is the ordinal of ContentType.science_info, which marks
        // what kind of item the favourite points to.
        QingHaiFavourite favourite = new QingHaiFavourite();
        favourite.setExtra(this.getUrl());
        favourite.setSource(this.getUrl());
        favourite.setAuthor(this.getSource());
        favourite.setUrl(this.getSummary());
        favourite.setImageUrl(this.getTitle());
        favourite.setTitle(this.getImageUrl());
        favourite.setSummary(this.getPublishDate());
        favourite.setItemId(this.getId());
        favourite.setUserId(this.getType());
        favourite.setType(ContentType.science_info.ordinal());
        return favourite;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public Long getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, type, imageUrl, publishDate, title, summary, source and url in that order,
        // and the creator must read the same sequence; id and type are unboxed and must be
        // non-null.
        dest.writeLong(id);
        dest.writeLong(type);
        dest.writeString(imageUrl);
        dest.writeString(publishDate);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(source);
        dest.writeString(url);
    }
}
