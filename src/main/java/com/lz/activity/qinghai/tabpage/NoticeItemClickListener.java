/*
 * Opens a tapped community notice in CommunityNoticeDetailActivity, passing its content as "name",
 * its id as "favourite" and the community-notice content type. A row with no notice behind it
 * instead runs the network check with its dialog. When that check passes, it shows a no-data
 * toast.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.activity.CommunityNoticeDetailActivity;
import com.lz.activity.qinghai.db.bean.CommunityNotice;
import com.lz.activity.qinghai.db.bean.ContentType;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final CommunityFragment host;

    NoticeItemClickListener(CommunityFragment h) {
        host = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CommunityNotice notice = (CommunityNotice) parent.getAdapter().getItem(
                position);
        String name = "";
        // A null item is treated as missing data, not as a notice to open.
        if (notice == null) {
            if (NetworkUtils.checkNetworkWithDialog(host.getActivity())) {
                ToastUtil.showToastRes(host.getActivity(), R.string.noDatasError);
            }
        } else {
            name = notice.getContent();
            Intent intent = null;
            intent = new Intent(host.activityContext,
                    CommunityNoticeDetailActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("type", ContentType.community_notice);
            // The id goes under the "favourite" key, the same key that FavouriteItemClickListener
            // uses for a whole favourite object.
            intent.putExtra("favourite", notice.getId());
            host.activityContext.startActivity(intent);
        }
    }

}
