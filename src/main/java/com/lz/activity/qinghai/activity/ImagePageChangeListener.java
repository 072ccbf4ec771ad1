/*
 * Keeps the activity's page label in "current/total" form whenever the pager settles on a page.
 */
package com.lz.activity.qinghai.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePageChangeListener(ImagePagerActivity imagepageractivity) {
        super();
        activity = imagepageractivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so page 0 of a 5-item adapter shows "1/5".
        activity.pageNumber.setText((new StringBuilder(String.valueOf(position + 1))).append(
                "/").append(activity.pager.getAdapter().getCount()).toString());
    }
}
