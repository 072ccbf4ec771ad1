/*
 * Holds one node of an area tree (code, level, full name, pinyin, remark and an enabled flag)
 * linked to its parent through the string parentId, and makes it Parcelable through
 * CommunityAreaTreeCreator. getCommunityId and getAreaId are aliases that return name and
 * parentId.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityareaTree implements Parcelable {

    private Long id;
    private String name;
    private String code;
    private String parentId;
    private String level;
    private String fullName;
    private String pinyin;
    private String remark;
    /**
     * Starts as false so parcelling works for nodes built with the no-argument constructor; the
     * full constructor may store null.
     */
    private Boolean enabled = false;

    public static final Creator CREATOR = new CommunityAreaTreeCreator();

    public CommunityareaTree(){}

    public CommunityareaTree(Long id, String name, String code,
                             String parentId, String level, String fullName, String pinyin,
                             String remark, Boolean enabled) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.parentId = parentId;
        this.level = level;
        this.fullName = fullName;
        this.pinyin = pinyin;
        this.remark = remark;
        this.enabled = enabled;
    }

    public Long getId() {
        return id;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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

    /** The community's server id (its <id>), kept in name. */
    public String getCommunityId() {
        return getName();
    }

    /** The id of the area above this community. */
    public String getAreaId() {
        return getParentId();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, remark, parentId, fullName, level, code, pinyin and enabled in that
        // order, which differs from the field order; the creator must follow this sequence. id
        // must be non-null because it is unboxed.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeString(parentId);

        dest.writeString(fullName);
        dest.writeString(level);
        dest.writeString(code);
        dest.writeString(pinyin);


        // The flag is sent as its text, "true" or "false", so the reader has to parse it back; a
        // null enabled throws here.
        dest.writeString(enabled.toString());
    }
}
