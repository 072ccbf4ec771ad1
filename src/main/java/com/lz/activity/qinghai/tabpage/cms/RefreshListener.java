/*
 * Handles pull-to-refresh on a news channel list by asking for items newer than the first loaded
 * row, whose publish date becomes the start cursor. With no rows, it shows a no-data toast and
 * reloads the first page instead.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.QingChannelNews;

import java.net.URLEncoder;
import java.util.ArrayList;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    final NewsChannelFragment fragment;

    RefreshListener(NewsChannelFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        @SuppressWarnings("deprecation")
        HeaderViewListAdapter adapterh = (HeaderViewListAdapter) fragment.listView.getAdapter();
        fragment.pullListView.getLoadingLayoutProxy().setLastUpdatedLabel("");
        if (adapterh == null || adapterh.getWrappedAdapter() == null
                || adapterh.getWrappedAdapter().isEmpty()) {
            ToastUtil.showToastRes(fragment.activityContext,
                    R.string.noDatasError);
            // The pull indicator is ended before the first-page load starts.
            fragment.pullListView.onRefreshComplete();
            fragment.loadFirstPage();
        } else {
            QingChannelNews item = (QingChannelNews) adapterh.getWrappedAdapter()
                    .getItem(0);
            ArrayList<String> params = new ArrayList<String>();
            params.add(Long.toString(fragment.channelId));
            // Refresh sends a size of 100, larger than the 15 used for a normal page.
            params.add("100");
            params.add(URLEncoder.encode(item.getPublishDate()));
            String url = FileUtils.fillPlaceholders(
                    "/client/queryNewsesRefreshAction.action?channelId=#&size=#&start=#", params);
            fragment.startLoad(url, ChannelLoadType.channel_refresh);
        }

    }

}
