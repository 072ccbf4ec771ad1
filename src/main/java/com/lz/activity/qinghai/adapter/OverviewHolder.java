package com.lz.activity.qinghai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one overview row.
 */
class OverviewHolder {
	/**
	 * Holds one overview row's image and two texts.
	 */
	final OverviewAdapter adapter;
	ImageView image;
	TextView title;
	TextView headline;
	OverviewHolder(OverviewAdapter args) {
		adapter = args;
	}
}
