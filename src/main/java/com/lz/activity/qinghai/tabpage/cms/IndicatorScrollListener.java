/*
 * Shows or hides NewsMainFragment's left and right tab arrows for each scroll state the indicator
 * reports: both shown while content overflows, only the right one at the start, neither when
 * everything fits at the start, and only the left one when content fits otherwise.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.view.View;

import com.lz.activity.qinghai.view.TabScrollCallback;

class IndicatorScrollListener implements TabScrollCallback {
    final NewsMainFragment fragment;

    IndicatorScrollListener(NewsMainFragment f) {
        fragment = f;
    }

    @Override
    public void onContentFits() {
        fragment.leftArrow.setVisibility(View.VISIBLE);
        fragment.rightArrow.setVisibility(View.GONE);

    }

    @Override
    public void onContentOverflows() {
        fragment.leftArrow.setVisibility(View.VISIBLE);
        fragment.rightArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrolledToStart() {
        // 已经到最左边

        fragment.leftArrow.setVisibility(View.GONE);
        fragment.rightArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFitsAtStart() {
        fragment.leftArrow.setVisibility(View.GONE);
        fragment.rightArrow.setVisibility(View.GONE);
    }

}
