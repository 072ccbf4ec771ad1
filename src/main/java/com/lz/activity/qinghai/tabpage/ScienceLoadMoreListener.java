/*
 * Starts a load-more ChannelLoader when the list's last item becomes visible, using the URL of the
 * adapter's last item as the anchor.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.adapter.ScienceDynamicAdapter;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

class ScienceLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final ScienceListFragment owner;

	ScienceLoadMoreListener(final ScienceListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLastItemVisible() {
		// Events are ignored while owner.loaded is false; otherwise the ScienceDynamicAdapter is
		// unwrapped from the header wrapper when the list has one.
		if (owner.loaded) {
			ScienceDynamicAdapter dynamicAdapter = null;
			if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
				HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) owner.listView
						.getAdapter();

				dynamicAdapter = (ScienceDynamicAdapter) headerViewListAdapter
						.getWrappedAdapter();
			} else {
				dynamicAdapter = (ScienceDynamicAdapter) owner.listView
						.getAdapter();
			}
			new Task(new ChannelLoader(owner,
					owner.pageSize, ChannelLoadType.channel_LoadMore,
					dynamicAdapter.getLastItem().getUrl()));
		}

	}

}
