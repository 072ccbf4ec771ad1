/*
 * Cancels the tab indicator's scroll whenever the pager scrolls; the other page callbacks do
 * nothing.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsMainFragment fragment;

    PageChangeListener(NewsMainFragment f) {
        fragment = f;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // 滑动时撤消渐变条到两侧的滑动或点击事件
        fragment.indicator.cancelScroll();
    }

    @Override
    public void onPageSelected(int arg0) {
    }

}
