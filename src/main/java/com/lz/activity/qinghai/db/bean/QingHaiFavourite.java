/*
 * Holds one saved favourite: the favourited item's id and kind, its display text and links, the
 * owning userId and a creation time. It implements FavouriteSource by returning itself, so code
 * that accepts any source can also take a favourite that already exists. It is Parcelable through
 * QingHaiFavouriteCreator.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.b.FavouriteSource;

import java.util.Date;

public class QingHaiFavourite implements Parcelable, FavouriteSource {
    private Long id;
    /**
     * userId and itemId start at 0, but type and createTime have no default and must be set before
     * the object is parcelled.
     */
    private Long userId = 0L;
    private Long itemId = 0L;
    private String title;
    private String summary;
    private java.util.Date createTime;
    /**
     * Receives an enum ordinal from the news and dynamic beans, for example
     * ContentType.science_dynamic.ordinal() from ScienceDyanmic.
     */
    private Integer type;
    private String imageUrl;
    private String url;
    private String source;
    private String author;
    private String extra;

    public static final Creator CREATOR = new QingHaiFavouriteCreator();

    public QingHaiFavourite(){}

    public QingHaiFavourite(Long id, Long userId, Long itemId, String title,
                            String summary, Date createTime, Integer type, String imageUrl,
                            String url, String source, String author, String extra) {
        this.id = id;
        this.userId = userId;
        this.itemId = itemId;
        this.title = title;
        this.summary = summary;
        this.createTime = createTime;
        this.type = type;
        this.imageUrl = imageUrl;
        this.url = url;
        this.source = source;
        this.author = author;
        this.extra = extra;
    }

    @Override
    public QingHaiFavourite getFavourite() {
        // Returns this same object, not a copy, so changes made through the result change this
        // favourite.
        return this;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = createTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getUserId() {
        return userId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSummary() {
        return summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public java.util.Date getCreateTime() {
        return createTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Integer getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public String getAuthor() {
        return author;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, imageUrl, url, itemId, author, extra, source, userId, title, summary, id
        // and createTime in that order, and the creator must read the same sequence. type, itemId,
        // userId and id are unboxed and must be non-null, so id has to be set before parcelling.
        dest.writeInt(type);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeLong(itemId);
        dest.writeString(author);
        dest.writeString(extra);
        dest.writeString(source);
        dest.writeLong(userId);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeLong(id);
        // The date is sent as milliseconds since the epoch; a null createTime throws
        // NullPointerException, and a favourite made by getFavourite in the news beans has a null
        // createTime until one is set.
        dest.writeLong(createTime.getTime());
    }
}
