/*
 * Loads community notices for the notice list in one of three modes. Default loads the first page,
 * refresh loads notices after the first shown one, and loadMore loads notices before the last one.
 * execute builds the URL for the mode, issues it through RequestManager, then returns a list read
 * from CommunityNoticeManager; the request's return value is not used. onFinish takes that list
 * from the task and merges it into the list view's adapter. Creating the task clears owner.loaded
 * and onFinish sets it again, and the refresh and load-more listeners check that flag before
 * starting another load.
 */
package com.lz.activity.qinghai.tabpage;

import android.util.Log;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.adapter.CommunityNoticeAdapter;
import com.lz.activity.qinghai.db.CommunityNoticeManager;
import com.lz.activity.qinghai.db.bean.CommunityNotice;
import com.lz.activity.qinghai.protocol.CommunityNoticeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载数据异步
 */
class NoticeLoadTask implements TaskCallback {
    final CommunityFragment owner;
    String communityId;
    String pageSize;
    String startId;
    /**
     * Chooses both the server action and the local query in execute, and how onFinish merges the
     * result.
     */
    LoadMode type;

    NoticeLoadTask(CommunityFragment owner,
            LoadMode type, String communityId, String startId, String pageSize) {
        this.owner = owner;
        this.type = type;
        this.communityId = communityId;
        this.startId = startId;
        this.pageSize = pageSize;
        // Cleared here rather than in execute, so the flag is down from the moment a listener
        // builds the task.
        owner.loaded = false;
    }

    @Override
    public Object execute() {
        List<String> paras = new ArrayList<String>();
        String url = "";
        String urlPath = ServerManager.getServerConfig().getBaseUrl();

        // The three values fill the three # marks in order: community id, start, page size.
        paras.add(communityId);
        // Only the start value goes through owner.encodeUrl; the id and the size are used as they
        // are.
        paras.add(owner.encodeUrl(startId));
        paras.add(pageSize);
        Log.i("GetDataTask:", "CommunityId:" + communityId);
        List<CommunityNotice> notices = null;
        // Default mode ignores startId in the local query and takes the first pageSize notices of
        // the community.
        if (type == LoadMode.load_default) {
            // A fourth entry is added only in default mode, after the three placeholder values.
            paras.add("load_default");
            url = urlPath
                    + FileUtils
                            .fillPlaceholders(
                                    "/client/queryNoticeAction.action?communityId=#&start=#&size=#",
                                    paras);
            Log.i("test_community_default_url:", url);
            RequestManager.getInstance().request(owner.activityContext,
                    url, CommunityNoticeParser.getInstance(), paras);
            CommunityNoticeManager noticesDb = CommunityNoticeManager.getInstance(owner.activityContext);
            // pageSize is a numeric string such as "20"; Integer.parseInt throws on anything else.
            notices = noticesDb.queryByType(Integer.parseInt(pageSize),
                    communityId);
        } else if (type == LoadMode.load_refresh) {
            url = urlPath
                    + FileUtils
                            .fillPlaceholders(
                                    "/client/queryNoticeRefleshAction.action?communityId=#&start=#&size=#",
                                    paras);
            RequestManager.getInstance().request(owner.activityContext,
                    url, CommunityNoticeParser.getInstance(), paras);
            CommunityNoticeManager noticesDb = CommunityNoticeManager.getInstance(owner.activityContext);
            // Refresh reads notices after startId, which NoticeRefreshListener takes from the
            // first row.
            notices = noticesDb.queryByTypeAfter(startId,
                    Integer.parseInt(pageSize), communityId);
        } else if (type == LoadMode.loadMore) {
            url = urlPath
                    + FileUtils
                            .fillPlaceholders(
                                    "/client/queryNoticeMoreAction.action?communityId=#&start=#&size=#",
                                    paras);
            RequestManager.getInstance().request(owner.activityContext,
                    url, CommunityNoticeParser.getInstance(), paras);
            CommunityNoticeManager noticesDb = CommunityNoticeManager.getInstance(owner.activityContext);
            // Load-more reads notices before startId, which NoticeLoadMoreListener takes from the
            // last row.
            notices = noticesDb.queryByTypeBefore(startId,
                    Integer.parseInt(pageSize), communityId);
        }
        // Stays null if the mode matches none of the three branches.
        return notices;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFinish(Task task) {
        List<CommunityNotice> notices = (List<CommunityNotice>) task.getResult();
        // These steps run before the empty check, so the spinner and pull indicator close and
        // loaded is restored even when nothing came back.
        owner.loadingBar.setVisibility(View.GONE);
        owner.pullList.onRefreshComplete();
        owner.loaded = true;
        if (notices == null || notices.size() == 0) {
            // Only an empty first load hides the list; an empty refresh or load-more keeps the
            // rows already shown.
            if (type.equals(LoadMode.load_default)) {
                owner.listView.setVisibility(View.GONE);
            }
        } else {
            owner.listView.setVisibility(View.VISIBLE);
            CommunityNoticeAdapter adapter = null;
            // When the list has a header view, ListView wraps the notice adapter in a
            // HeaderViewListAdapter, so the real adapter is unwrapped first.
            if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
                adapter = (CommunityNoticeAdapter) ((HeaderViewListAdapter) owner.listView
                        .getAdapter()).getWrappedAdapter();
            } else {
                adapter = (CommunityNoticeAdapter)owner.listView
                        .getAdapter();
            }

            if (type.equals(LoadMode.loadMore)) {
                // With no adapter yet, refreshed or older notices are dropped; only default mode
                // creates the adapter.
                if (adapter != null) {
                    adapter.addNotices(notices);
                }
            } else if (type.equals(LoadMode.load_refresh)) {
                if (adapter != null) {
                    adapter.prependNotices(notices);
                }
            } else if (type.equals(LoadMode.load_default)) {
                if (adapter == null) {
                    adapter = new CommunityNoticeAdapter(
                            notices, owner.activityContext);
                    owner.listView.setAdapter(adapter);
                } else {
                    adapter.setNotices(notices);
                }
            }
        }
    }

}
