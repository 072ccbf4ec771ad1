/*
 * Callback receiving a tab's position when an already-current tab is clicked again.
 */
package com.lz.activity.qinghai.view;

public interface TabReselectListener {
	public void onTabReselected(int position);
}
