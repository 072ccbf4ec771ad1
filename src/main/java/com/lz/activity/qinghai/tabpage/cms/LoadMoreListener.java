/*
 * Requests the next page of a news channel when the last list row becomes visible, using the
 * publish date of the last loaded item as the start cursor. The URL is handed to
 * NewsChannelFragment.startLoad as a load-more request.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.db.bean.QingChannelNews;

import java.net.URLEncoder;
import java.util.ArrayList;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final NewsChannelFragment fragment;

    LoadMoreListener(NewsChannelFragment f) {
        fragment = f;
    }

    @Override
    public void onLastItemVisible() {
        fragment.pullListView.getLoadingLayoutProxy().setLastUpdatedLabel("");
        @SuppressWarnings("deprecation")
        HeaderViewListAdapter adapterh = (HeaderViewListAdapter) fragment.listView.getAdapter();
        if (fragment.listView.getAdapter() != null && !adapterh.getWrappedAdapter().isEmpty()) {
            QingChannelNews item = (QingChannelNews) adapterh.getWrappedAdapter().getItem(
                    adapterh.getWrappedAdapter().getCount() - 1);
            ArrayList<String> params = new ArrayList<String>();
            params.add(Long.toString(fragment.channelId));
            // 15 items per page, the same size loadFirstPage asks for.
            params.add("15");
            params.add(URLEncoder.encode(item.getPublishDate()));
            String url = FileUtils.fillPlaceholders(
                    "/client/queryNewsesMoreAction.action?channelId=#&size=#&start=#", params);
            fragment.startLoad(url, ChannelLoadType.channel_LoadMore);
        } else {
            // With no rows to continue from, the loading indicator is simply ended.
            fragment.pullListView.onRefreshComplete();
        }
    }

}
