/*
 * Opens PageDetailActivity for a tapped news row, passing the channel name, the science_info
 * content type and the item itself under the favourite key.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.QingChannelNews;

class NewsItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    final NewsChannelFragment fragment;

    NewsItemClickListener(NewsChannelFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() is the header wrapper, so a tap on the gallery header returns that
        // header's null data and takes the branch below.
        QingChannelNews item = (QingChannelNews) parent.getAdapter().getItem(
                position);
        if (item == null) {
            // The no-data toast shows only when the network check returns true.
            if (NetworkUtils.checkNetworkWithDialog(fragment.getActivity())) {
                ToastUtil.showToastRes(fragment.getActivity(),
                        R.string.noDatasError);
            }

        } else {
            Intent intent = new Intent(fragment.activityContext, PageDetailActivity.class);
            intent.putExtra("name", fragment.channelName);
            intent.putExtra("type", ContentType.science_info);
            intent.putExtra("favourite", item);
            fragment.activityContext.startActivity(intent);

        }
    }

}
