/*
 * On a pull to refresh, builds a load_refresh CommunityLoadTask anchored at the first row's
 * introduction value. If the list has no rows, it shows a no-data toast, ends the pull indicator
 * and builds a load_default task with no start instead. Nothing happens while autoRefresh is
 * false, that is, while another load task is pending.
 */
package com.lz.activity.qinghai.activity;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;

class CommunityRefreshListener implements PullToRefreshBase.OnRefreshListener{

    final QH_CommunityServerActivity activity;
    
    CommunityRefreshListener(QH_CommunityServerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (activity.autoRefresh) {
            HeaderViewListAdapter adapter = (HeaderViewListAdapter) activity.listView.getAdapter();
            activity.pullListView.getLoadingLayoutProxy().setLastUpdatedLabel("");
            if (adapter != null && adapter.getWrappedAdapter() != null && !adapter.getWrappedAdapter().isEmpty()) {
                CommunityServiceCms firstCommunityServiceCms = (CommunityServiceCms) adapter.getWrappedAdapter().getItem(0);
                Task task = new Task(new CommunityLoadTask(activity,firstCommunityServiceCms.getIntroduction(), LoadMode.load_refresh, activity.channel.id));
            }
            else {
                ToastUtil.showToastRes(activity.context,R.string.noDatasError);
                activity.pullListView.onRefreshComplete();
                // The default load creates the adapter when none exists yet, so an empty screen
                // can be filled from here.
                Task task = new Task(new CommunityLoadTask(activity,null, LoadMode.load_default, activity.channel.id));
            }
        }
    }

}
