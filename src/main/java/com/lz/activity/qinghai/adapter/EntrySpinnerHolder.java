/*
 * Caches the label text view of one spinner row, together with the adapter that created it.
 */
package com.lz.activity.qinghai.adapter;

import android.widget.TextView;

class EntrySpinnerHolder {

	TextView label;

	final EntrySpinnerAdapter owner;

	EntrySpinnerHolder(EntrySpinnerAdapter adapter) {
		super();
		owner = adapter;
	}
}
