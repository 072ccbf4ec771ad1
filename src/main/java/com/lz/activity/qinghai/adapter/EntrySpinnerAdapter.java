/*
 * Spinner adapter over a list of EntryBean. Each row is android's simple_spinner_item showing the
 * entry's name. Rows cache their text view in an EntrySpinnerHolder. setEntries swaps the list and
 * notifies the spinner.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbevel.library.core.db.dbbean.EntryBean;

import java.util.List;

public class EntrySpinnerAdapter extends BaseAdapter {

	private List entries;

	private Context context;

	public EntrySpinnerAdapter(List entries, Context context) {
		super();
		this.entries = entries;
		this.context = context;
	}

	/**
	 * Elements are cast to EntryBean, so the list must hold only that type.
	 */
	public EntryBean getEntry(int position) {
		return (EntryBean) entries.get(position);
	}

	public void setEntries(List entries) {
		this.entries = entries;
		this.notifyDataSetChanged();
	}

	public String getEntryLabel(int position) {
		EntryBean entry = (EntryBean) entries.get(position);
		return entry.getName();
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return getEntry(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * BaseAdapter's default getDropDownView calls getView, so the open drop-down uses the same
	 * layout.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		EntrySpinnerHolder esh = null;
		if (convertView == null) {
			// The holder is made and tagged only on first inflation; recycled rows reuse its
			// label.
			esh = new EntrySpinnerHolder(this);
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, null);
			esh.label = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(esh);
		} else {
			esh = (EntrySpinnerHolder) convertView.getTag();
		}

		esh.label.setText(getEntryLabel(position));
		return convertView;
	}
}
