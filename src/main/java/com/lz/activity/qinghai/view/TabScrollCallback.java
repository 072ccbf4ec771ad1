/*
 * Receives the indicator's settled scroll state: overflowing, fitting, or sitting at its start.
 */
package com.lz.activity.qinghai.view;

public interface TabScrollCallback {
	public void onContentOverflows();

	public void onContentFits();

	public void onFitsAtStart();

	public void onScrolledToStart();
}
