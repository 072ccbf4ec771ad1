/*
 * Holds one science-dynamic news item, makes it Parcelable through ScienceDynamicCreator and, as a
 * FavouriteSource, converts itself into a QingHaiFavourite. Equality and hashing use only id, so
 * sets and maps count two objects with the same id as one item.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lz.activity.qinghai.b.FavouriteSource;

public class ScienceDyanmic implements Parcelable,FavouriteSource{
    private Long id;
    private String title;
    private String summary;
    private String imageUrl;
    private String publishDate;
    private String source;
    private String url;

    public static final Creator CREATOR = new ScienceDynamicCreator();

    public ScienceDyanmic(){}

    public ScienceDyanmic(Long id, String title, String summary,
                          String imageUrl, String publishDate, String source,
                          String url) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.publishDate = publishDate;
        this.source = source;
        this.url = url;
    }

    @Override
    public QingHaiFavourite getFavourite() {
        // Builds a new, unsaved favourite on each call: itemId takes this id and type is the
        // ordinal of ContentType.science_dynamic, while userId keeps its default of 0.
        QingHaiFavourite favourite = new QingHaiFavourite();
        favourite.setExtra(this.getPublishDate());
        favourite.setSource(this.getPublishDate());
        favourite.setAuthor(this.getImageUrl());
        favourite.setUrl(this.getSummary());
        favourite.setImageUrl(this.getTitle());
        favourite.setTitle(this.getSource());
        favourite.setSummary(this.getUrl());
        favourite.setItemId(this.getId());
        favourite.setType(ContentType.science_dynamic.ordinal());
        return favourite;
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

    @Override
    public boolean equals(Object o) {
        // Compares ids with Long.equals, so two separate Long objects holding 5 still match; this
        // object's id must be non-null.
        return this == o || o != null && o instanceof ScienceDyanmic
                && getId().equals(((ScienceDyanmic) o).getId());
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone; a null id throws here.
        return getId().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, source, url, title, summary, imageUrl and publishDate in that order, and the
        // creator must read the same sequence; id is unboxed and must be non-null.
        dest.writeLong(id);
        dest.writeString(source);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(imageUrl);
        dest.writeString(publishDate);

    }
}
