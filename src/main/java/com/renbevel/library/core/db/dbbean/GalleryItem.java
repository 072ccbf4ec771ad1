/*
 * Read-only holder for a gallery entry; every field but isLink comes from the constructor, and
 * getTitle, getText and getName all return title, so caption and detail-page title are one value.
 */
package com.renbevel.library.core.db.dbbean;

/**
 * 画廊中的一项（头条新闻或广告）：标题即说明文字，图片为CMS服务器上的路径，点击时打开所指的新闻
 */
public class GalleryItem {
	private String newsId;
	private String channelId;
	private String title;
	private String imagePath;
	private String url;
	/**
	 * A string, not a boolean; this class has no setter for it, so every instance reports "false".
	 */
	private String isLink = "false";

	public GalleryItem(String newsId, String channelId, String title, String imagePath, String url) {
		this.newsId = newsId;
		this.channelId = channelId;
		this.title = title;
		this.imagePath = imagePath;
		this.url = url;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getTitle() {
		return title;
	}

	/** 图片上的说明文字 */
	public String getText() {
		return title;
	}

	/** 打开的详情页的标题 */
	public String getName() {
		return title;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getUrl() {
		return url;
	}

	/** "true"时为外部链接，不打开详情 */
	public String getIsLink() {
		return isLink;
	}
}
