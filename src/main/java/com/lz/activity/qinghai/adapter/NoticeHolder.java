/*
 * Caches the image and three text views of one notice row so CommunityNoticeAdapter.getView needs
 * no repeated lookups; it also holds the adapter that created it.
 */
package com.lz.activity.qinghai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeHolder {

	ImageView image;

	TextView title;

	TextView headline;

	TextView time;

	final CommunityNoticeAdapter owner;

	NoticeHolder(CommunityNoticeAdapter adapter) {
		super();
		owner = adapter;
	}
}
