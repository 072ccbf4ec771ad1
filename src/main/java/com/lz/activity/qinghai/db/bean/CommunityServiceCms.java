/*
 * Holds one community service entry (contact details, opening time, remarks, introduction and
 * sort) linked to its parent entry through parentId, and makes it Parcelable through
 * CommunityServiceCmsCreator. The fields have package access, so other classes in this package can
 * read and write them without the accessors.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityServiceCms implements Parcelable {

    Long id;
    Long parentId;
    String name;
    String iconUrl;
    String url;
    String phone;
    String address;
    String openTime;
    String remark;
    String introduction;
    /**
     * Unlike the sort in AnswerCategory, this one has no default and stays null until set.
     */
    Integer sort;


    public static final Creator CREATOR = new CommunityServiceCmsCreator();

    public CommunityServiceCms() {
    }

    /**
     * The parameter order puts remark before introduction and sort last.
     */
    public CommunityServiceCms(Long id, Long parentId, String name,
                               String iconUrl, String url, String phone,
                               String address, String openTime, String remark,
                               String introduction, Integer sort) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.url = url;
        this.phone = phone;
        this.address = address;
        this.openTime = openTime;
        this.remark = remark;
        this.introduction = introduction;
        this.sort = sort;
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrl() {
        return url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getAddress() {
        return address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRemark() {
        return remark;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Integer getSort() {
        return sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, parentId, name, iconUrl, url, phone, address, openTime, sort, introduction
        // and remark in that order, and the creator must read the same sequence. id, parentId and
        // sort are unboxed, so writing throws NullPointerException if any of them is null, for
        // example for an entry built with the no-argument constructor that was never given a sort.
        dest.writeLong(id);
        dest.writeLong(parentId);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(url);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(openTime);
        dest.writeInt(sort);
        dest.writeString(introduction);
        dest.writeString(remark);
    }


}
