/*
 * Describes one download job, either a single URL or a list of URLs, with its save directory,
 * progress counters and a random uuid that the rest of the package uses as its identity. The
 * constructors normalise the target so that relative paths land under external storage. The Parcel
 * constructor and writeToParcel must keep the same field order. The URL list is only written and
 * read when the job is not single, so both sides branch on the same flag.
 */
package com.renbevel.downloadlib.services;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.UUID;

public class DownloadBean implements Parcelable{

    private List urls;

    private long totalSize = 0;

    private String fileName = "";

    private String url;

    private String savePath;

    private long downloadedBytes = 0;

    private boolean single = false;

    /**
     * Generated per instance and carried through the Parcel, so a bean rebuilt from an Intent
     * keeps the identity that the manager, database and preferences match on.
     */
    public String uuid = UUID.randomUUID().toString();


    public String getFileName(){
        return this.fileName;
    }
    public void setDownloadedBytes(long bytes){
        // Single-URL jobs ignore updates, so their count keeps the value it was constructed or
        // unparcelled with.
        if(!isSingle()){
            downloadedBytes = bytes;
        }
    }

    public void setFileName(String filename){
        this.fileName = filename;
    }

    public long getDownloadedBytes(){
        return this.downloadedBytes;
    }

    public void setTotalSize(long size){
        this.totalSize = size;
    }

    public String getUrl(){
        return this.url;
    }

    public String getSavePath(){
        return this.savePath;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public List getUrls(){
        return this.urls;
    }


    public long getTotalSize(){
        return totalSize;
    }

    public boolean isSingle(){
        return single;
    }
    public DownloadBean(String url, String target) {
        this.url = url;
        // Paths starting with /mnt, /storage or the external storage root are kept; anything else
        // is appended after a slash, e.g. "dl/" becomes "<external root>/dl/". deleteTask later
        // appends file names to this path without adding a separator.
        this.savePath =  (target.startsWith("/mnt") || target.startsWith("/storage") || target.startsWith(Environment.getExternalStorageDirectory().getPath())) ? target : Environment.getExternalStorageDirectory()+"/"+target;
        single = true;
    }

    public DownloadBean(List urls, String target){
        this.savePath = (target.startsWith("/mnt") || target.startsWith("/storage") || target.startsWith(Environment.getExternalStorageDirectory().getPath())) ? target : Environment.getExternalStorageDirectory()+"/"+target;
        single = false;
        this.urls =urls;
    }

    public DownloadBean(List urls, String target,long totalSize){
        this.totalSize = totalSize;
        this.savePath = (target.startsWith("/mnt") || target.startsWith("/storage") || target.startsWith(Environment.getExternalStorageDirectory().getPath())) ? target : Environment.getExternalStorageDirectory()+"/"+target;
        single = false;
        this.urls =urls;
    }

    DownloadBean(Parcel p){
        url = p.readString();
        uuid = p.readString();
        // The flag travels as the text "true" or "false" and is read before the list, so the later
        // branch knows whether urls were written.
        single = Boolean.parseBoolean(p.readString());
        savePath = p.readString();
        fileName=p.readString();
        downloadedBytes=p.readLong();
        totalSize=p.readLong();
        if(!isSingle()) {
            urls = p.readArrayList(String.class.getClassLoader());
        }
    }
    public static final Parcelable.Creator<DownloadBean> CREATOR = new DownloadBeanCreator();
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(uuid);
        dest.writeString(Boolean.toString(single));
        dest.writeString(savePath);
        dest.writeString(fileName);
        dest.writeLong(downloadedBytes);
        dest.writeLong(totalSize);
        if(!isSingle()) {
            dest.writeList(urls);
        }
    }



}
