package com.lz.activity.qinghai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one news row.
 */
class NewsHolder {
	/**
	 * Holds one news row's views, reused through the view tag.
	 */
	final NewsListAdapter adapter;
	ImageView image;
	TextView title;
	TextView headline;
	TextView time;
	NewsHolder(NewsListAdapter args) {
		adapter = args;
	}
}
