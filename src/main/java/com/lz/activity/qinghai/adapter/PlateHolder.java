/*
 * Caches the label text view of one plate row together with its owning adapter.
 */
package com.lz.activity.qinghai.adapter;

import android.widget.TextView;

class PlateHolder {

	TextView label;

	final PlateAdapter owner;

	PlateHolder(PlateAdapter adapter) {
		super();
		owner = adapter;
	}
}
