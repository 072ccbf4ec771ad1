/*
 * Passes the tapped arrow view to the indicator's scrollByArrow, which decides the scroll.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.view.View;

class TabArrowClickListener implements View.OnClickListener {
    final NewsMainFragment fragment;

    TabArrowClickListener(NewsMainFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.indicator.scrollByArrow(v);
    }
}
