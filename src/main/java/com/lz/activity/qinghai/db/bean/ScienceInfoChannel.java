/*
 * Holds a science-info channel's id and name and makes it Parcelable through
 * ScienceInfoChannelCreator; ScienceInfoChannelManager stores these objects as rows.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScienceInfoChannel implements Parcelable{
    private Long id;
    private String name;
    public static final Creator CREATOR = new ScienceInfoChannelCreator();

    public ScienceInfoChannel(){}

    public ScienceInfoChannel(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id and then name, the order the creator must read them in; id must be non-null
        // because it is unboxed.
        dest.writeLong(id);
        dest.writeString(name);
    }
}
