/*
 * Opens ImagePagerFromStringsActivity for a notice when its image is tapped, passing the notice's
 * attachment under the "images" extra.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.view.View;

import com.lz.activity.qinghai.db.bean.CommunityNotice;

class NoticeImageClickListener implements View.OnClickListener {
    final CommunityNotice notice;
    final CommunityNoticeDetailActivity activity;
    NoticeImageClickListener(CommunityNoticeDetailActivity activity,CommunityNotice notice){
    	this.activity = activity;
    	this.notice = notice;
    }
    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(activity.context, ImagePagerFromStringsActivity.class);
        intent.putExtra("images", this.notice.getAttachment());
        activity.context.startActivity(intent);
    }
}
