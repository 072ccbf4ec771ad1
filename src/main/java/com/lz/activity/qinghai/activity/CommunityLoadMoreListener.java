/*
 * When the last row becomes visible, builds a load-more CommunityLoadTask anchored at the last
 * row's introduction value. When the list is empty, it only ends the pull indicator.
 */
package com.lz.activity.qinghai.activity;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;

class CommunityLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final QH_CommunityServerActivity activity;
    
    CommunityLoadMoreListener(QH_CommunityServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // autoRefresh is false while a CommunityLoadTask is pending, because its constructor
        // clears it and its onFinish sets it back, so a second load is not built on top of the
        // first.
        if (activity.autoRefresh) {
            activity.pullListView.getLoadingLayoutProxy().setLastUpdatedLabel("");
            HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) activity.listView.getAdapter();
            // Casting a null adapter yields null, and the first test short-circuits before
            // wrappedAdapter is used.
            if (activity.listView.getAdapter() == null || wrappedAdapter.getWrappedAdapter().isEmpty()) {
                activity.pullListView.onRefreshComplete();
            }
            else {
                CommunityServiceCms communityServiceCms = (CommunityServiceCms) wrappedAdapter.getWrappedAdapter().getItem(wrappedAdapter.getWrappedAdapter().getCount() - 1);
                Task task = new Task(new CommunityLoadTask(activity,communityServiceCms.getIntroduction(), LoadMode.loadMore, activity.channel.id));
            }
        }
    }
}
