/*
 * Opens the detail screen for a tapped community row, passing its name and the whole
 * CommunityServiceCms object as extras. When the tapped position yields no item, it runs the
 * network check with its dialog instead, and shows a no-data toast only if that check returns
 * true.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {

    final QH_CommunityServerActivity activity;
    
    CommunityItemClickListener(QH_CommunityServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        CommunityServiceCms serviceCms = (CommunityServiceCms) parent.getAdapter().getItem(position);
        if (serviceCms == null) {
            if (NetworkUtils.checkNetworkWithDialog(activity.context)) {
                ToastUtil.showToastRes(activity.context,R.string.noDatasError);
            }
        }
        else {
            Intent intent = new Intent(activity.context,CommunityServer_Detail.class);
            intent.putExtra("name", serviceCms.getName());
            // The whole object goes into the intent, so CommunityServiceCms must be Serializable
            // or Parcelable for this putExtra to compile.
            intent.putExtra("favourite", serviceCms);
            activity.context.startActivity(intent);
        }
    }

}
