/*
 * Fetches the news channel list from the CMS server, stores it locally and applies it to the
 * owning NewsMainFragment. loadData requests the list with ScienceChannelProtocol and keeps the
 * raw response map in the fragment's cache. When the list is non-empty, it replaces every stored
 * channel with it; loadCache reads the stored channels instead. onUpdate pushes a non-empty list
 * into the fragment's titleData and rebuilds its pager and tab indicator, while onResult only
 * warns when the list is empty. The Context arrives as the first task parameter and is kept in a
 * field for the result callbacks.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.Context;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.server.ServerUrls;
import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.ScienceInfoChannelManager;
import com.lz.activity.qinghai.db.bean.ScienceInfoChannel;
import com.lz.activity.qinghai.protocol.ScienceChannelProtocol;
import com.lz.activity.qinghai.c.ServiceLoadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelLoadTask extends ServiceLoadTask {
    /**
     * Set by loadData or loadCache from params[0]; onResult reads it, so one of them must have run
     * first.
     */
    private Context context;
    final NewsMainFragment owner;

    protected ChannelLoadTask(NewsMainFragment owner, Object... params) {
        super(params);
        this.owner = owner;
    }

    @Override
    public Object loadData(Object[] params) {
        context = (Context)params[0];
        Map result = null;
        try {
            ServerUrls server = ServerManager.getServerConfig();
            String url = server.getCmsServer()+"/client/queryNewsTypesAction.action";
            result = (Map) RequestManager.getInstance().request(
                    context,
                    url,
                    ScienceChannelProtocol.getInstance(),
                    null);
            // The whole response map, not just the list, is cached under this key; a failed
            // request skips this line and leaves result null.
            owner.cache.put("channelTitles", result);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (result != null) {
            ArrayList<ScienceInfoChannel> newChanneltitles = (ArrayList<ScienceInfoChannel>) result.get("newChanneltitles");
            // An empty or missing list keeps the stored channels, so a bad reply never wipes the
            // local copy.
            if (newChanneltitles != null && newChanneltitles.size() > 0) {
                ScienceInfoChannelManager.getInstance(context).deleteAllChannels();
                for (ScienceInfoChannel item : newChanneltitles) {
                    ScienceInfoChannelManager.getInstance(context).insertChannel(item);
                }
            }
            return newChanneltitles;
        } else {
            return null;
        }
    }

    @Override
    public void onResult(Object rsp) {
        ArrayList<ScienceInfoChannel> newChanneltitles = (ArrayList<ScienceInfoChannel>) rsp;
        boolean isEmpty = newChanneltitles == null || newChanneltitles.size() == 0;
        if (isEmpty) {
            //没有服务器数据
            if(NetworkUtils.isNetworkAvailable(context))
                //提示错误服务
                ToastUtil.showToastRes(context, R.string.noDatasError);
            else
                //提示网络连接
                ToastUtil.showToastRes(context, R.string.loadNoInternet);
        }
    }

    @Override
    public void onUpdate(Object rsp, int mode) {
        ArrayList<ScienceInfoChannel> newChanneltitles = (ArrayList<ScienceInfoChannel>) rsp;
        boolean isEmpty = newChanneltitles == null || newChanneltitles.size() == 0;
        if (!isEmpty) {
            // titleData must be set before refresh so the adapter's getCount sees the new size.
            owner.titleData = newChanneltitles;
            owner.pagerAdapter.refresh();
            owner.indicator.rebuildTabs();
            owner.indicator.refreshSelection();
        }
    }

    @Override
    public Object loadCache(Object[] params) {
        context = (Context)params[0];
        List<ScienceInfoChannel> array = null;
        try {
            array = ScienceInfoChannelManager.getInstance(context).loadChannels();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return array;
    }
}
