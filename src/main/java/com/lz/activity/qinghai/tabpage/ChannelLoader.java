/*
 * Loads a page of science dynamics for ScienceListFragment in one of three modes: the first list,
 * a refresh newer than a given id, or more items older than it. execute sends the matching server
 * request and then reads the rows from the local database, so the list shows what the database
 * holds after the request call returns rather than the request's return value. onFinish then hides
 * the loading UI and merges the rows into the fragment's adapter through the shared listView,
 * loadingBar and pullList.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.adapter.ScienceDynamicAdapter;
import com.lz.activity.qinghai.db.ScienceDyanmicManager;
import com.lz.activity.qinghai.protocol.ScienceDynamicProtocol;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs as a Task callback: execute does the network request and the local database read, and
 * onFinish applies the rows to the list. The constructor clears owner.loaded so the fragment sees
 * a load in progress until onFinish sets it back to true.
 */
class ChannelLoader implements TaskCallback {
    final ScienceListFragment owner;
    /**
     * Page size sent to the server as the size placeholder; for channel_List it is also the row
     * count read back from the database.
     */
    private int size = 0;
    private ChannelLoadType loadType;
    /**
     * Cursor id used as the start parameter for refresh and load more; channel_List does not read
     * it.
     */
    private String lastId;

    ChannelLoader(ScienceListFragment scienceListFragment, int pageSize, ChannelLoadType loadType, String lastId) {
        owner = scienceListFragment;
        this.size = pageSize;
        this.loadType = loadType;
        this.lastId = lastId;
        owner.loaded = false;
    }

    @Override
    public Object execute() {
        ArrayList<String> params = new ArrayList<String>();
        List result = null;
        String url = null;

        // For load more the id is URL-encoded before it goes into the query, and the database read
        // uses owner.pageSize rather than size, so the two counts can differ.
        if (loadType.equals(ChannelLoadType.channel_LoadMore)) {
            params.add(String.valueOf(size));
            params.add(URLEncoder.encode(lastId));
            url = ServerManager.getServerConfig().getScienceAddress() + FileUtils.fillPlaceholders("/client/queryKXDynaMoreAction.action?size=#&start=#", params);
            RequestManager.getInstance().request(owner.context, url, ScienceDynamicProtocol.getInstance(), params);

            result = ScienceDyanmicManager.getInstance(owner.context).getUpdatedBefore(lastId, owner.pageSize);
        } else if (loadType.equals(ChannelLoadType.channel_refresh)) {

            params.add(String.valueOf(size));
            params.add(URLEncoder.encode(lastId));
            url = ServerManager.getServerConfig().getScienceAddress() + FileUtils.fillPlaceholders("/client/queryKXDynaRefreshAction.action?size=#&start=#", params);
            RequestManager.getInstance().request(owner.context, url, ScienceDynamicProtocol.getInstance(), params);

            // Refresh reads every row newer than lastId with no count limit, while the request
            // asked for size rows.
            result = ScienceDyanmicManager.getInstance(owner.context).getUpdatedAfter(lastId);
        } else if (loadType.equals(ChannelLoadType.channel_List)) {
            params.add(String.valueOf(size));
            url = ServerManager.getServerConfig().getScienceAddress() + FileUtils.fillPlaceholders("/client/queryKXDynaAction.action?size=#", params);
            RequestManager.getInstance().request(owner.context, url, ScienceDynamicProtocol.getInstance(), params);
            // params.get(0) is size turned into text, so this reads size rows; a load type
            // matching none of the branches leaves result null.
            result = ScienceDyanmicManager.getInstance(owner.context).getLatest(Integer.parseInt(params.get(0)));
        }
        return result;
    }

    @Override
    public void onFinish(Task task) {
        ArrayList data = (ArrayList) task.getResult();
        owner.loadingBar.setVisibility(View.GONE);
        owner.pullList.onRefreshComplete();
        // loaded is set back on every finish, including null or empty results, so an empty load
        // still ends the in-progress state.
        owner.loaded = true;

        // A null or empty result leaves the current adapter and its rows unchanged.
        if (data != null && data.size() != 0) {
            ScienceDynamicAdapter oldAdapter = null;
            // Once the list has header or footer views, getAdapter returns the
            // HeaderViewListAdapter wrapper, so the ScienceDynamicAdapter is unwrapped from it.
            if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
                oldAdapter = (ScienceDynamicAdapter) ((HeaderViewListAdapter) owner.listView.getAdapter()).getWrappedAdapter();
            } else {
                oldAdapter = (ScienceDynamicAdapter) owner.listView.getAdapter();
            }
            if (loadType.equals(ChannelLoadType.channel_LoadMore)) {
                // Load more and refresh need an existing adapter; with none set, their rows are
                // dropped.
                if (oldAdapter != null) {
                    oldAdapter.addItems(data);
                }
            } else if (loadType.equals(ChannelLoadType.channel_refresh)) {
                if (oldAdapter != null) {
                    oldAdapter.prependItems(data);
                }
            } else if (loadType.equals(ChannelLoadType.channel_List)) {
                // The first-list load creates the adapter the first time and afterwards replaces
                // its whole contents.
                if (oldAdapter == null) {
                    ScienceDynamicAdapter adapter = new ScienceDynamicAdapter(data, owner.context);
                    owner.listView.setAdapter(adapter);
                } else {
                    oldAdapter.replaceItems(data);
                }
            }
        }
    }
}
