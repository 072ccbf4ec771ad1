/*
 * Refreshes the strings-based image pager's page label in "current/total" form on each page
 * selection.
 */
package com.lz.activity.qinghai.activity;

import android.support.v4.view.ViewPager;

class ImageStringsPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerFromStringsActivity activity;

    ImageStringsPageChangeListener(ImagePagerFromStringsActivity imagepagerfromstringsactivity) {
        super();
        activity = imagepagerfromstringsactivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Adds one to the zero-based position, so position 2 of 4 pages shows "3/4".
        activity.pageNumber.setText((new StringBuilder(String.valueOf(position + 1))).append(
                "/").append(activity.pager.getAdapter().getCount()).toString());
    }
}
