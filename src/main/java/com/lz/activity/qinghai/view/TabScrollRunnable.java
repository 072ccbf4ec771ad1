/*
 * Polls the indicator's horizontal scroll position until it stops changing, then reports the
 * settled state to the optional callback. While the position still differs from lastScrollX, each
 * run stores the new value and reposts scrollCheckRunnable after scrollCheckDelay.
 */
package com.lz.activity.qinghai.view;

import android.graphics.Rect;

/**
 * Sends update messages back to the listener when content scrolling occurs.
 */
class TabScrollRunnable implements Runnable {
	final TabPageIndicator indicator;
	
	TabScrollRunnable(TabPageIndicator indicator) {
		super();
		this.indicator = indicator;
	}

	@Override
	public void run() {
		final int scrollPos = indicator.getScrollX();
		// True when the position has not changed since the last check, meaning scrolling has stopped.
		final boolean scrollStopped = (indicator.lastScrollX - scrollPos) == 0;

		if (scrollStopped) {
			final TabScrollCallback callback = indicator.scrollCallback;
			if (callback != null) {
				final Rect drawingRect = new Rect();
				indicator.getDrawingRect(drawingRect);
				final int viewWidth = indicator.contentWidth
						+ indicator.getPaddingLeft()
						+ indicator.getPaddingRight();
				final int viewVisibleWidth = drawingRect.right;
				final int tabViewScrollScreenX = indicator.getScrollX();
				// The tab strip width plus edgeOffset on each side is compared with
				// drawingRect.right. For example, a 300px strip with offset 10 needs right of at
				// least 320 to count as fitting.
				final int tabViewVisibleWidth = indicator.tabLayout.getWidth()
						+ (indicator.edgeOffset * 2);

				// The callbacks are not exclusive: a fitting strip at its start gets
				// onScrolledToStart, onContentFits and onFitsAtStart in that order.
				if (tabViewScrollScreenX <= indicator.edgeOffset) {
					callback.onScrolledToStart();
				}

				if (tabViewVisibleWidth <= viewVisibleWidth) {
					callback.onContentFits();

					if (tabViewScrollScreenX <= indicator.edgeOffset) {
						callback.onFitsAtStart();
					}
				}

				// Overflow is reported only once scrolled past the edge offset, so an overflowing
				// strip still at its start gets only onScrolledToStart.
				if (tabViewScrollScreenX > indicator.edgeOffset
						&& tabViewVisibleWidth > viewVisibleWidth) {
					callback.onContentOverflows();
				}
			}
		} else {
			indicator.lastScrollX = indicator.getScrollX();
			indicator.postDelayed(indicator.scrollCheckRunnable, indicator.scrollCheckDelay);
		}
	}

}
