package com.lz.activity.qinghai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one science news row.
 */
class ScienceDynamicHolder {
	/**
	 * Holds one science news row's views, reused through the view tag.
	 */
	final ScienceDynamicAdapter adapter;
	ImageView image;
	TextView title;
	TextView headline;
	TextView time;
	ScienceDynamicHolder(ScienceDynamicAdapter args) {
		adapter = args;
	}
}
