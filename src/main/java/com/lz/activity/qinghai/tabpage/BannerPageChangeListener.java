/*
 * Keeps the banner's indicator dots in step with its pager: a selected page moves the owner
 * fragment's dotView to that position, and scroll callbacks are ignored.
 */
package com.lz.activity.qinghai.tabpage;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final CommunityFragment owner;

	BannerPageChangeListener(CommunityFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		// 将指示点设置为当前页
		owner.dotView.setCurrentPosition(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
