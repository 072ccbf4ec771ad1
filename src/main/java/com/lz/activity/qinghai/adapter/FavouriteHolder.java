/*
 * Holds the four text views of one favourite row, plus the checked flag that FavouriteAdapter sets
 * on each bind.
 */
package com.lz.activity.qinghai.adapter;

import android.widget.TextView;

public class FavouriteHolder {

	public TextView titleView;

	public TextView dateView;

	public TextView paperNameView;

	public TextView paperSummaryView;

	boolean checked;
}
