/*
 * Reacts to any received broadcast by creating a ChannelLoadTask for the owning fragment, with its
 * activity as the task's context parameter, but only while the fragment has no channel titles yet.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CmsChannelReceiver extends BroadcastReceiver {
    final NewsMainFragment owner;

    CmsChannelReceiver(NewsMainFragment owner){
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.titleData == null)
            new ChannelLoadTask(owner, owner.getActivity());
    }
}
