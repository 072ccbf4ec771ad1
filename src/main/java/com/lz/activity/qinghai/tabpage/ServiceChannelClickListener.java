/*
 * Opens QH_CommunityServerActivity for one service channel tile. The channel object goes under
 * "njchannel", and the community id is read from the fragment's tree at click time, not when the
 * tile was built.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;

import com.lz.activity.qinghai.activity.QH_CommunityServerActivity;
import com.lz.activity.qinghai.protocol.bean.QHCommunity_ServiceChannel;

class ServiceChannelClickListener implements View.OnClickListener {
    final ServiceChannelPagerAdapter adapter;
    final QHCommunity_ServiceChannel channel;

    ServiceChannelClickListener(ServiceChannelPagerAdapter a,
            QHCommunity_ServiceChannel ch) {
        adapter = a;
        channel = ch;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.host.activityContext,
                QH_CommunityServerActivity.class);
        intent.putExtra("njchannel", channel);
        intent.putExtra("communityId", adapter.host.tree.getCommunityId());
        adapter.host.activityContext.startActivity(intent);
    }

}
