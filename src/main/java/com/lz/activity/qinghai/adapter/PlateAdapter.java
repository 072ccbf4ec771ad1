/*
 * Spinner-style adapter over a list of PlateBean. Each label joins the plate name and its paper's
 * name with no separator, so "A" and "B" give "AB". Rows use simple_spinner_item and cache their
 * text view in a PlateHolder.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbevel.library.core.db.dbbean.PlateBean;

import java.util.List;

public class PlateAdapter extends BaseAdapter {

	private List plates;

	private Context context;

	public PlateAdapter(List plates, Context context) {
		super();
		this.plates = plates;
		this.context = context;
		// Nothing observes the adapter yet during construction, so this notification reaches no
		// view.
		this.notifyDataSetInvalidated();
	}

	public String getPlateLabel(int position) {
		PlateBean bean = (PlateBean) plates.get(position);
		// getPaper() must be non-null for every plate.
		return bean.getName() + bean.getPaper().getName();
	}

	public int getCount() {
		return plates.size();
	}

	public Object getItem(int position) {
		return plates.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PlateHolder ph = null;
		if (convertView == null) {
			// The holder is created only for a new view; recycled rows fetch it from the tag.
			ph = new PlateHolder(this);
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, null);
			ph.label = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(ph);
		} else {
			ph = (PlateHolder) convertView.getTag();
		}

		ph.label.setText(getPlateLabel(position));
		return convertView;
	}
}
