/*
 * Click handler for tab views that switches the indicator's ViewPager to the clicked tab's index.
 */
package com.lz.activity.qinghai.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabPageIndicator tabIndicator;

	TabClickListener(TabPageIndicator tabIndicator) {
		super();
		this.tabIndicator = tabIndicator;
	}
	
	@Override
	public void onClick(View v) {
		final TabView tabView = (TabView) v;
		// Read before setCurrentItem so a click on the already-current tab can be detected and
		// passed to the optional reselect listener.
		final int oldSelected = tabIndicator.viewPager.getCurrentItem();
		final int newSelected = tabView.getIndex();
		tabIndicator.viewPager.setCurrentItem(newSelected);
		if (oldSelected == newSelected && tabIndicator.tabReselectedListener != null) {
			tabIndicator.tabReselectedListener.onTabReselected(newSelected);
		}
	}
	
}
