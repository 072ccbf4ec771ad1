/*
 * Loads the service channels of the current area and community and shows them as a paged row of
 * icons in the notice list header. execute builds the query URL from the area id and community id
 * and returns the request's result, or null if the request throws. When nothing comes back,
 * onFinish hides the banner pager, the dot indicator and two header parts. Otherwise it splits the
 * channels into pages of five and hands them to the banner's ServiceChannelPagerAdapter.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.CommunityChannelProtocol;
import com.lz.activity.qinghai.protocol.bean.QHCommunity_ServiceChannel;

import java.util.ArrayList;
import java.util.List;

class ServiceChannelLoadTask implements TaskCallback {
    final CommunityFragment host;

    ServiceChannelLoadTask(CommunityFragment h) {
        host = h;
    }

    @Override
    public Object execute() {

        // Values are in placeholder order: the area id first, then the community id as a string.
        List paraPairs = new ArrayList();
        paraPairs.add(host.getTree().getAreaId());
        paraPairs.add(host.getTree()
                .getCommunityId() + "");
        String requestURL = ServerManager.getServerConfig().getBaseUrl()
                + FileUtils.fillPlaceholders(
                        "/client/queryAppNJSocialChannelAction.action?areaId=#&communityId=#", paraPairs);

        Object channels = null;
        // Any exception is swallowed and channels stays null, which onFinish treats like an empty
        // list.
        try {
            channels = RequestManager
                    .getInstance().request(host.activityContext, requestURL,
                            CommunityChannelProtocol.getInstance(), paraPairs);
        } catch (Exception e) {
        }
        return channels;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFinish(Task task) {
        List<QHCommunity_ServiceChannel> channels = (List<QHCommunity_ServiceChannel>) task
                .getResult();
        if (channels == null || channels.size() == 0) {
            host.bannerPager.setVisibility(View.GONE);
            host.dotView.setVisibility(View.GONE);
            host.headerView.findViewById(R.id.head_margin).setVisibility(
                    View.GONE);
            host.headerView.findViewById(R.id.head_server).setVisibility(
                    View.GONE);
        } else {
            host.bannerPager.setVisibility(View.VISIBLE);
            host.dotView.setVisibility(View.VISIBLE);
            host.headerView.findViewById(R.id.head_margin).setVisibility(
                    View.VISIBLE);
            host.headerView.findViewById(R.id.head_server).setVisibility(
                    View.VISIBLE);
            int channelSize = channels.size();
            int pageSize = 5;
            // This is one page more than the number of full pages, and the loop drops the extra
            // page when it is empty. Example: 12 channels give 12/5+1 = 3 pages.
            int pageCount = channelSize / pageSize + 1;
            List<List<QHCommunity_ServiceChannel>> pageList = new ArrayList<List<QHCommunity_ServiceChannel>>();
            int itemPageIndex = 0;
            // split the channels into pages of five, skipping an empty last page
            for (int i = 1; i <= pageCount; i++) {

                // Example with 12 channels: i=1 gives 0..5, i=2 gives 5..10, and i=3 ends at 15,
                // which is clamped to 12, giving 10..12. With 10 channels, i=3 gives 10..10, an
                // empty list.
                itemPageIndex = i * pageSize;
                if (itemPageIndex >= channelSize) {
                    itemPageIndex = channelSize;
                }
                // Each subList is a view backed by the channels list, not a copy.
                List<QHCommunity_ServiceChannel> sub = channels.subList(
                        (i - 1) * pageSize, itemPageIndex);
                if (sub.size() > 0) {
                    pageList.add(sub);
                }
            }
            // Heights come from dimension resources, so the pager and dot rows keep fixed heights
            // whatever the page count.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) host.activityContext.getResources().getDimension(R.dimen.hundred));
            LinearLayout.LayoutParams paramsDot = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) host.activityContext.getResources().getDimension(R.dimen.fiftenth));
            host.bannerPager.setLayoutParams(params);
            host.dotView.setLayoutParams(paramsDot);
            ServiceChannelPagerAdapter adapter = (ServiceChannelPagerAdapter) host.bannerPager
                    .getAdapter();
            // The adapter is created once; later loads swap its pages through setItems, which also
            // resets the dot indicator.
            if (adapter == null) {
                host.bannerPager.setAdapter(new ServiceChannelPagerAdapter(
                        host, pageList));
            } else {
                adapter.setItems(pageList);
            }
        }

    }

}
