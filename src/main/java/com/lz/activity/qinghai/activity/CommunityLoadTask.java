/*
 * Loads one page of community articles for the activity's community and channel in one of three
 * modes, then merges the page into the list. execute sends the request for the mode, then returns
 * rows read from CommunityServiceCmsManager rather than the request's return value. onFinish puts
 * those rows into the adapter. Creating the task clears activity.autoRefresh and onFinish sets it
 * again, which is the lock the refresh and load-more listeners check.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.db.CommunityServiceCmsManager;
import com.lz.activity.qinghai.protocol.CommunityServiceProtocol;

import java.util.ArrayList;
import java.util.List;

class CommunityLoadTask implements TaskCallback {

    /**
     * start is the introduction value of the first or last shown row, used as the paging anchor;
     * the refresh listener passes null for load_default.
     */
    String start;
    int pageSize;
    LoadMode mode;
    String channelId;
    final QH_CommunityServerActivity activity;

    CommunityLoadTask(QH_CommunityServerActivity activity, String start, LoadMode mode, String channelId) {
        this.activity = activity;
        pageSize = 10;
        this.start = start;
        this.mode = mode;
        this.channelId = channelId;
        activity.autoRefresh = false;
    }

    @Override
    public void onFinish(Task task) {
        List rs = (List) task.getResult();
        activity.loadingBar.setVisibility(View.GONE);
        activity.pullListView.onRefreshComplete();
        // autoRefresh is restored and the indicators stopped before the empty check, so an empty
        // or failed load still unlocks further pulls.
        activity.autoRefresh = true;
        if (rs == null || rs.size() == 0) {
            return;
        }
        CommunityAdapter adapter = null;
        // The list view wraps its adapter in a HeaderViewListAdapter when it has headers or
        // footers, so the real adapter is unwrapped first.
        if (activity.listView.getAdapter() instanceof HeaderViewListAdapter) {
            adapter = (CommunityAdapter) ((HeaderViewListAdapter) activity.listView.getAdapter()).getWrappedAdapter();
        }
        else {
            adapter = (CommunityAdapter) activity.listView.getAdapter();
        }
        if (mode.equals(LoadMode.loadMore)) {
            if (adapter != null) {
                adapter.appendItems(rs);
            }
        }
        else if (mode.equals(LoadMode.load_refresh)) {
            if (adapter != null) {
                adapter.prependItems(rs);
            }
        }
        else if (mode.equals(LoadMode.load_default)) {
            // Only the default load creates the adapter; refresh and load-more results are dropped
            // while none exists.
            if (adapter == null) {
                adapter = new CommunityAdapter(activity, rs, activity.context);
                activity.listView.setAdapter(adapter);
            }
            else {
                adapter.prependItems(rs);
            }
        }
    }

    @Override
    public Object execute() {
        Object rs = null;
        String host = ServerManager.getServerConfig().getBianMinServer();
        // Values are added in the order of the # marks in the URLs: communityId, channelId,
        // pageSize, then start. For example, community 7, channel 3 and start 500 give
        // communityId=7&channelId=3&size=10&start=500.
        ArrayList urlParams = new ArrayList();
        urlParams.add(activity.communityId);
        urlParams.add(channelId);
        urlParams.add(Integer.toString(pageSize));

        if (mode == LoadMode.load_default) {
            // This URL has three # marks and ends at start= with no value, since no start is added
            // in this mode.
            String qUrl = host + FileUtils.fillPlaceholders("/client/querySocialArticleAction.action?communityId=#&channelId=#&size=#&start=", urlParams);
            RequestManager serviceLoader = RequestManager.getInstance();
            serviceLoader.request(activity.context, qUrl, CommunityServiceProtocol.getInstance(), urlParams);
            rs = CommunityServiceCmsManager.getInstance(activity.context).queryLatest(channelId, activity.communityId);
        }
        else if (mode == LoadMode.load_refresh) {
            urlParams.add(start);
            String qUrl = host + FileUtils.fillPlaceholders("/client/querySocialArticleRefleshAction.action?communityId=#&channelId=#&size=#&start=#", urlParams);
            RequestManager serviceLoader = RequestManager.getInstance();
            serviceLoader.request(activity.context, qUrl, CommunityServiceProtocol.getInstance(), urlParams);
            rs = CommunityServiceCmsManager.getInstance(activity.context).queryByRegion(start, pageSize, channelId, activity.communityId);

        }
        else if (mode == LoadMode.loadMore) {
            urlParams.add(start);
            String qUrl = host + FileUtils.fillPlaceholders("/client/querySocialArticleMoreAction.action?communityId=#&channelId=#&&size=#&start=#", urlParams);
            RequestManager serviceLoader = RequestManager.getInstance();
            serviceLoader.request(activity.context, qUrl, CommunityServiceProtocol.getInstance(), urlParams);
            rs = CommunityServiceCmsManager.getInstance(activity.context).queryByRegionBefore(start, pageSize, channelId, activity.communityId);
        }
        return rs;
    }

}
