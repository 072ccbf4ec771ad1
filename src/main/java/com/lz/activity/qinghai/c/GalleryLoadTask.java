/*
 * Fills an auto-scrolling gallery with top-news items. doInBackground only unpacks the five params
 * (context, gallery, items, list view, content type) into fields. onPostExecute then runs on the
 * main thread, configures the gallery, and sets or refreshes its adapter. It also installs the
 * click listener, which reads context and contentType.
 */
package com.lz.activity.qinghai.c;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.renbevel.library.core.adapter.GalleryAdapter;
import com.renbevel.library.core.util.AppUtils;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;

import java.util.ArrayList;

/**
 * 画廊新闻的异步加载
 * 
 */
public class GalleryLoadTask extends AsyncTask {
	private AutoGalleryWithViewPager gallery;
	private ArrayList items;
	private ListView listView = null;
	int contentType = 0;
	Context context;
	protected AppUtils utils = AppUtils.getInstance();

	@Override
	protected Object doInBackground(Object... params) {
		context = (Context) params[0];
		gallery = (AutoGalleryWithViewPager) params[1];
		items = (ArrayList) params[2];
		listView = (ListView) params[3];
		contentType = Integer.parseInt(String.valueOf(params[4]));
		// onPostExecute checks the items field rather than this result, so the null for an empty
		// list only serves as the task's result.
		return items == null || items.size() == 0 ? null : items;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (items != null && items.size() != 0) {
			gallery.setFocusableInTouchMode(false);
			gallery.setSpacing(0);
			gallery.setHorizontalFadingEdgeEnabled(false);
			// The first run creates the adapter; later runs swap in the new items, so a refresh
			// updates the same gallery.
			if (gallery.getAdapter() == null) {
				gallery.setAdapter(new GalleryAdapter(context, items, gallery));
			} else {
				((GalleryAdapter) gallery.getAdapter()).setItems(items);
			}
			gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		}
	}

}
