/*
 * Handles taps on top-news gallery items. It records a statistics action "1015" with the item's
 * news id and title, then opens FragmentContentActivity with the item's ids, name and the task's
 * content type. Items whose isLink parses as true do not open it.
 */
package com.lz.activity.qinghai.c;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.db.dbbean.GalleryItem;
import com.renbevel.library.core.db.dbbean.Action;
import com.renbevel.library.core.store.StatisticsManager;
import com.lz.activity.qinghai.tabpage.cms.FragmentContentActivity;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryLoadTask task;

	GalleryItemClickListener(GalleryLoadTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Clicks on positions whose item is null do nothing at all, not even the statistics
		// record.
		GalleryItem galleryItem = (GalleryItem) parent.getAdapter().getItem(position);
		if (galleryItem != null) {
			Action action = new Action();
			action.setActionId("1015");
			action.setArticleId(galleryItem.getNewsId());
			action.setArticle(galleryItem.getTitle());
			StatisticsManager.getInstance(task.context).saveAction(action);
			galleryItem.getUrl();
			// Boolean.parseBoolean is true only for "true" in any case, so a null or other value
			// opens the detail screen.
			if (!Boolean.parseBoolean(galleryItem.getIsLink())) {
				Intent intent = new Intent(task.context,
						FragmentContentActivity.class);
				intent.putExtra("newsid", galleryItem.getNewsId());
				intent.putExtra("channelId", galleryItem.getChannelId());
				intent.putExtra("name", galleryItem.getName());
				intent.putExtra("type", task.contentType);
				task.context.startActivity(intent);
			}
		}
	}
}
