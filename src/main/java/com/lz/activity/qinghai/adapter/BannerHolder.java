package com.lz.activity.qinghai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one banner row.
 */
public class BannerHolder {
	/**
	 * Receives the item's imageUrl in BeautyBannerAdapter.getView.
	 */
	public String title;

	ImageView image;

	public TextView text;
	
	/**
	 * Defaults to true and is not read in BeautyBannerAdapter.
	 */
	boolean enabled = true;
}
