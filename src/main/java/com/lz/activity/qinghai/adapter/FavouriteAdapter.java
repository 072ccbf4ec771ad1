/*
 * Lists saved favourites taken from the QingHaiFavouriteManager store. removeFavourite deletes an
 * entry from both the store and the list. Rows cache four text views in a FavouriteHolder, and the
 * holder's checked flag is set when the item's id is in favouriteIds. The two id lists are static
 * and shared by every instance.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.QingHaiFavouriteManager;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends BaseAdapter {

	/**
	 * 暂列一个静态变量，待用
	 */
	public static List selectedIds = new ArrayList();
	private List items;
	/**
	 * Static, yet each constructor replaces it with a new empty list, so building a new adapter
	 * clears it for every instance.
	 */
	public static List favouriteIds;
	private Context context;
	private ListView listView;
	private QingHaiFavouriteManager store;

	public FavouriteAdapter(Context context, List items, ListView listView) {
		this.items = items;
		this.context = context;
		this.store = QingHaiFavouriteManager.getInstance(context);
		this.listView = listView;
		this.favouriteIds = new ArrayList();
	}

	public void removeFavourite(int position) {
		// The store entry is deleted first using the item's id, then the row is removed; the
		// position must point to an existing item, or getItem returns null.
		store.deleteById(((QingHaiFavourite) getItem(position)).getId());
		items.remove(position);
		notifyDataSetChanged();
	}

	public void setItems(List items) {
		// The list is not notified here; the caller must call notifyDataSetChanged.
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end gives null rather than an exception.
		if (items != null && items.size() > position) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavouriteHolder fh = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.qinghai_favourites_item, null);
			fh = new FavouriteHolder();
			fh.titleView = (TextView) convertView
					.findViewById(R.id.favourites_item_title);
			fh.dateView = (TextView) convertView
					.findViewById(R.id.favourites_item_date);
			fh.paperNameView = (TextView) convertView
					.findViewById(R.id.favourites_item_paper_name);
			fh.paperSummaryView = (TextView) convertView
					.findViewById(R.id.favourites_item_paper_summary);
			convertView.setTag(fh);
		} else {
			fh = (FavouriteHolder) convertView.getTag();
		}

		QingHaiFavourite item = (QingHaiFavourite) getItem(position);

		if (item != null) {
			// The title view and the paper-name view both show getImageUrl(), and dateView is
			// never filled.
			fh.titleView.setText(item.getImageUrl());

			fh.paperNameView.setText(item.getImageUrl());

			String str = item.getUrl();
			// A blank or whitespace-only URL is shown as empty text; otherwise newlines are
			// removed, so "a\nb" shows as "ab".
			if (str != null && !str.trim().equals("")) {
				str = str.replaceAll("\n", "");
			} else {
				str = null;
			}
			fh.paperSummaryView.setText(str);

			// checked is worked out again on every bind, so a recycled holder does not keep the
			// state of its previous row.
			fh.checked = false;
			for (int i = 0; i < favouriteIds.size(); i++) {
				if (item.getId().equals(favouriteIds.get(i))) {
					fh.checked = true;
					break;
				}
			}
		}
		return convertView;
	}

}
