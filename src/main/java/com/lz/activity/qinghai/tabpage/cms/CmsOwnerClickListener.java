/*
 * Forwards each click to the owning fragment's tab indicator through onTabClick, passing the
 * clicked view.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.view.View;

class CmsOwnerClickListener implements View.OnClickListener {
    final NewsMainFragment owner;

    CmsOwnerClickListener(NewsMainFragment owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.indicator.onTabClick(v);
    }
}
