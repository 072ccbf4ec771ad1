/*
 * Handles a pull-down on the science list: with no adapter yet it loads the first page again,
 * otherwise it asks for items newer than the adapter's first item, using that item's URL as the
 * anchor.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.adapter.ScienceDynamicAdapter;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

class ScienceRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final ScienceListFragment owner;

	ScienceRefreshListener(final ScienceListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {

		// Ignored while owner.loaded is false.
		if (owner.loaded) {
			ScienceDynamicAdapter dynamicAdapter = null;
			if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
				dynamicAdapter = (ScienceDynamicAdapter) ((HeaderViewListAdapter) owner.listView
						.getAdapter()).getWrappedAdapter();
			} else {
				dynamicAdapter = (ScienceDynamicAdapter) owner.listView
						.getAdapter();
			}
			// With no adapter set yet there is no first item to anchor on, so the list mode loads
			// the first page instead.
			if (dynamicAdapter == null) {
				new Task(new ChannelLoader(owner,
						owner.pageSize, ChannelLoadType.channel_List, null));
			} else {
				new Task(new ChannelLoader(owner,
						owner.pageSize, ChannelLoadType.channel_refresh,
						dynamicAdapter.getFirstItem().getUrl()));
			}

		}

	}

}
