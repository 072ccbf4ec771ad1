/*
 * When the last notice row scrolls into view, asks for the next twenty older notices, using the
 * last loaded notice's category as the start value. The fragment's loaded flag is the guard:
 * NoticeLoadTask clears it when created and sets it again in onFinish, so a scroll during a
 * running load is ignored.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.db.bean.CommunityNotice;

/**
 * 加载更多监听
 */
class NoticeLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
    final CommunityFragment host;

    NoticeLoadMoreListener(CommunityFragment h) {
        host = h;
    }

    @Override
    public void onLastItemVisible() {
        if (host.loaded == false)
            return;

        host.pullList.getLoadingLayoutProxy().setLastUpdatedLabel("");
        HeaderViewListAdapter ha = (HeaderViewListAdapter) host.listView
                .getAdapter();
        // With no adapter or no notices there is nothing to page from, so the pull indicator is
        // just closed.
        if (host.listView.getAdapter() == null
                || ha.getWrappedAdapter().isEmpty()) {
            host.pullList.onRefreshComplete();
        } else {
            CommunityNotice lastNotice = (CommunityNotice) ha
                    .getWrappedAdapter()
                    .getItem(ha.getWrappedAdapter().getCount() - 1);
            // Example: with 20 notices shown, the item at index 19 supplies the start value for
            // the next page.
            new Task(new NoticeLoadTask(host,
                    LoadMode.loadMore, host.tree.getCommunityId() + "",
                    lastNotice.getCategory(), "20"));
        }
    }


}
