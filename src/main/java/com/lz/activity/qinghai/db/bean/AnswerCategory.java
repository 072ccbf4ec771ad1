/*
 * Holds one answer category (name, icon, description, sort position and server category id) and
 * makes it Parcelable through AnswerCategoryCreator.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerCategory implements Parcelable {

    public static final Creator CREATOR = new AnswerCategoryCreator();
    private Long id;
    private String name;
    private String iconUrl;
    private String description;
    /**
     * Defaults to 0 so a category built with the no-argument constructor can still be parcelled
     * with writeInt; the full constructor can set it to null.
     */
    private Integer sort = 0;
    private String categoryId;

    public AnswerCategory() {}

    public AnswerCategory(Long id, String name, String iconUrl,
                          String description, Integer sort, String categoryId) {

        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.description = description;
        this.sort = sort;
        this.categoryId = categoryId;
    }

    public Long getId() {
        return id;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getSort() {
        return sort;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, iconUrl, description, sort and categoryId in that order, and the
        // creator must read them in the same order. id and sort are unboxed, so both must be
        // non-null here or writing throws NullPointerException.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(description);
        dest.writeInt(sort);
        dest.writeString(categoryId);
    }


}
