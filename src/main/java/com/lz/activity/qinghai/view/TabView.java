/*
 * Tab label TextView styled with the indicator's tab attribute. It holds the tab index that the
 * click handler reads and caps its width at the indicator's maxTabWidth.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.widget.TextView;

class TabView extends TextView {
	final TabPageIndicator tabIndicator;
	
	public TabView(TabPageIndicator tabIndicator, Context context) {
		super(context, null, com.lz.activity.qinghai.R.attr.vpiTabPageIndicatorStyle);
		this.tabIndicator = tabIndicator;
	}

	int index;

	public int getIndex() {
		return this.index;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Re-measure if we went beyond our maximum size.
		if (tabIndicator.maxTabWidth > 0 && getMeasuredWidth() > tabIndicator.maxTabWidth) {
			// A second pass forces exactly maxTabWidth. For example, a 250px label with max 200 is
			// remeasured at 200. A max of 0 or less disables the cap.
			super.onMeasure(MeasureSpec.makeMeasureSpec(tabIndicator.maxTabWidth,
					MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}
}
