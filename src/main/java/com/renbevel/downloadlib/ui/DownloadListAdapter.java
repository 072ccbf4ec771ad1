/*
 * Backs a download list view with one map per row, built by ViewHolder.createItemMap, holding the
 * bean, speed, progress and pause flag under keys 0 to 3. getView binds a fresh ViewHolder on each
 * call and attaches click listeners that message the download service and remove rows here.
 */
package com.renbevel.downloadlib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renbevel.downloadlib.R;
import com.renbevel.downloadlib.services.DownloadBean;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadListAdapter extends BaseAdapter {

	Context context;
	private ArrayList items;

	public DownloadListAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
	}

	/**
	 * Speed and progress start null; the pause flag is stored as the string true or false.
	 */
	public void addItem(DownloadBean bean, boolean isPause) {
		HashMap map = ViewHolder.createItemMap(bean, null, null, String.valueOf(isPause));
		items.add(map);
		notifyDataSetChanged();
	}

	public void removeItem(DownloadBean bean) {
		for (int i = 0; i < items.size(); i++) {
			HashMap map = (HashMap) items.get(i);
			if (((DownloadBean)map.get(0)).uuid.equals(bean.uuid)) {
				// Stepping i back after a removal keeps the next row from being skipped, so every
				// row with the same uuid is removed.
				items.remove(i--);
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.download_list_item, null);
		}
		HashMap map = (HashMap) items.get(position);
		DownloadBean bean = (DownloadBean) map.get(0);
		view.setTag(bean.uuid);
		final ViewHolder holder = new ViewHolder(view);
		holder.bindItem(map);
		holder.continueButton.setOnClickListener(new ItemClickListener(this, bean, holder));
		holder.pauseButton.setOnClickListener(new ItemClickListener(this, bean, holder));
		holder.deleteButton.setOnClickListener(new ItemClickListener(this, bean, holder));
		return view;
	}

}
