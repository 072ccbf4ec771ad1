/*
 * Holds one community notice, including an optional binary attachment, and makes it Parcelable
 * through CommunityNoticeCreator. Apart from the constructors and the parcel code, every member is
 * a plain getter or setter over the fields.
 */
package com.lz.activity.qinghai.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityNotice implements Parcelable {
    private Long id;
    private String title;
    private String content;
    private String publisher;
    private String publishTime;
    private String category;
    private String address;
    private String contact;
    private String status;
    private String link;
    /**
     * getAttachment and setAttachment pass the same array reference in and out, so changing the
     * returned array changes this notice.
     */
    private byte[] attachment;

    public static final Creator CREATOR = new CommunityNoticeCreator();


    public CommunityNotice() {
    }

    /**
     * Assigns all eleven fields as given, with no defaults or checks; the attachment is kept by
     * reference.
     */
    public CommunityNotice(Long id, String title, String content,
                           String publisher, String publishTime, String category,
                           String address, String contact, String status, String link, byte[] attachment) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.publisher = publisher;
        this.publishTime = publishTime;
        this.category = category;
        this.address = address;
        this.contact = contact;
        this.status = status;
        this.link = link;
        this.attachment = attachment;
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

    public void setAttachment(byte[] attachment) {
        this.attachment = attachment;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public byte[] getAttachment() {
        return attachment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, title, content, publisher, publishTime, category, address, attachment,
        // contact, status and link in that order, with the attachment between address and contact
        // rather than last; the creator must read in exactly this order. id is unboxed, so it must
        // be non-null, while writeByteArray accepts a null attachment and records it as absent.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(publisher);
        dest.writeString(publishTime);
        dest.writeString(category);
        dest.writeString(address);
        dest.writeByteArray(attachment);
        dest.writeString(contact);
        dest.writeString(status);
        dest.writeString(link);
    }
}
