/*
 * Handles the pull-to-refresh gesture on the notice list. If notices are shown, it asks for up to
 * 1000 notices newer than the first row, using that row's category as the start value. With no
 * notices, it shows a no-data toast, closes the pull indicator and reloads both the service
 * channels and the first page of twenty notices.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityNotice;

/**
 * 刷新监听
 */
class NoticeRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final CommunityFragment host;

    NoticeRefreshListener(CommunityFragment h) {
        host = h;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Ignored while a NoticeLoadTask is pending, since that task's constructor clears loaded.
        if (host.loaded == false)
            return;

        HeaderViewListAdapter ha = (HeaderViewListAdapter) host.listView
                .getAdapter();
        host.pullList.getLoadingLayoutProxy().setLastUpdatedLabel("");

        if (ha != null && ha.getWrappedAdapter() != null
                && !ha.getWrappedAdapter().isEmpty()) {
            CommunityNotice firstNotice = (CommunityNotice) ha
                    .getWrappedAdapter().getItem(0);
            new Task(new NoticeLoadTask(host,
                    LoadMode.load_refresh, host.tree.getCommunityId() + "",
                    firstNotice.getCategory(), "1000"));
        } else {
            ToastUtil.showToastRes(host.activityContext, R.string.noDatasError);
            host.pullList.onRefreshComplete();
            new Task(new ServiceChannelLoadTask(host));
            // An empty start value is passed because default mode does not use it in the local
            // query.
            new Task(new NoticeLoadTask(host,
                    LoadMode.load_default, host.tree.getCommunityId() + "", "", "20"));
        }
    }

}
