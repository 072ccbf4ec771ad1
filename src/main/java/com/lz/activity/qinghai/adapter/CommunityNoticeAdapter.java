/*
 * Feeds notice rows to a list, loading images through the base class's imageLoader and
 * displayOptions. The notice list can be appended to, replaced, or prepended with filtering by
 * title, and each change notifies the list. Rows cache their views in a NoticeHolder. A row's
 * image is the first attachment path placed after the FILE_SERVER address.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbevel.library.core.adapter.ImageAdapterBase;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.DimensionHolder;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityNotice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommunityNoticeAdapter extends ImageAdapterBase {

	private List notices;

	private Context context;

	public CommunityNoticeAdapter(List notices, Context context) {
		super();
		this.notices = notices;
		this.context = context;
	}

	/**
	 * A linear scan comparing titles with equals, so prependNotices costs existing-count times
	 * incoming-count comparisons.
	 */
	private boolean containsNotice(ArrayList notices, CommunityNotice notice) {
		Iterator iter = notices.iterator();
		while (iter.hasNext()) {
			if (((CommunityNotice) iter.next()).getTitle().equals(
					notice.getTitle())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Appended items are not checked for duplicates.
	 */
	public void addNotices(List objects) {
		notices.addAll(objects);
		this.notifyDataSetChanged();
	}

	/**
	 * Removes, from the caller's own list, every notice whose title is already present, then puts
	 * the rest at the front in their original order. Existing [A,B] plus incoming [C,A,D] leaves
	 * incoming as [C,D] and the list as [C,D,A,B]. A null or empty input returns without
	 * notifying.
	 */
	public void prependNotices(List objects) {
		if (objects != null && objects.size() > 0) {
			for (int i = 0; i < objects.size(); i++) {
				CommunityNotice curNotice = (CommunityNotice) objects.get(i);
				// The cast requires the current list to be an ArrayList.
				if (containsNotice((ArrayList) notices, curNotice)) {
					objects.remove(i);
					// the next element has moved into position i
					i--;
				}
			}
		} else {
			return;
		}
		// Incoming notices are compared only with existing ones, so two copies inside one batch
		// both stay.
		notices.addAll(0, objects);
		this.notifyDataSetChanged();
	}

	public void setNotices(List objects) {
		// The adapter keeps the caller's list itself, so later add or prepend calls change that
		// list.
		this.notices = objects;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return notices.size();
	}

	public Object getItem(int position) {
		return notices.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeHolder nh = null;
		if (convertView == null) {
			nh = new NoticeHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_item, null);
			nh.image = (ImageView) convertView.findViewById(R.id.item_img);
			// The image is 19% of the screen width on each side, with a 2% left margin: on a 1080
			// px wide screen that is 205x205 with a 21 px margin.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					(int) (DimensionHolder.getInstance().getWidth() * 0.19 * 1.00),
					(int) (DimensionHolder.getInstance().getWidth() * 0.19));
			lp.leftMargin = (int) (DimensionHolder.getInstance().getWidth() * 0.02);
			nh.image.setLayoutParams(lp);
			nh.title = (TextView) convertView.findViewById(R.id.item_title);
			nh.headline = (TextView) convertView
					.findViewById(R.id.item_headline);
			nh.time = (TextView) convertView.findViewById(R.id.item_time);
			convertView.setTag(nh);
		} else {
			nh = (NoticeHolder) convertView.getTag();
		}

		CommunityNotice notice = (CommunityNotice) getItem(position);

		if (notice != null) {
			// The content, rendered from HTML, goes in the title view; the publisher goes in the
			// headline view in grey.
			nh.title.setText(Html.fromHtml(notice.getContent()));
			Log.i("testTitle:", notice.getContent());
			nh.headline.setText(Html.fromHtml("<font color='gray' >"
					+ notice.getPublisher() + "</font>"));
			// The time view shows the first ten characters of getCategory(); a shorter value
			// throws StringIndexOutOfBoundsException.
			nh.time.setText(notice.getCategory().substring(0, 10));
		}

		// Only the first decoded attachment path is shown.
		List<String> imageUrlList = FileUtils.decodeStringList(notice
				.getAttachment());
		if (imageUrlList != null && imageUrlList.size() != 0) {
			nh.image.setVisibility(View.VISIBLE);
			String url = ServerManager.getServerConfig().getAddress("FILE_SERVER", true)
					+ imageUrlList.get(0);
			imageLoader.displayImage(url, nh.image, displayOptions);
		} else {
			// GONE lets the text take the freed space and also clears an image left in a recycled
			// row.
			nh.image.setVisibility(View.GONE);
		}

		return convertView;
	}

}
