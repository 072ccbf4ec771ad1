/*
 * Gallery that moves to the next item every 4000 ms while attached to a window, wrapping from the
 * last item to the first, and keeps an outer ViewPager from taking its swipes.
 */
package com.renbevel.library.core.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 自动轮播的画廊：每隔几秒显示下一项；手指按住时不让外层ViewPager拦截滑动
 */
public class AutoGalleryWithViewPager extends Gallery implements Runnable {

	private static final long INTERVAL = 4000;

	private ViewPager pager;

	public AutoGalleryWithViewPager(Context context) {
		super(context);
	}

	public void setmPager(ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pager != null) {
			int action = event.getAction();
			// The pager may intercept again only once the finger lifts or the gesture is
			// cancelled.
			pager.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
					&& action != MotionEvent.ACTION_CANCEL);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(this, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the callback ends the loop, which otherwise reposts itself after every tick.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void run() {
		int count = getCount();
		if (count > 1) {
			// With 5 items at position 4 the next is (4 + 1) % 5 = 0; with one item or none
			// nothing moves, but the timer keeps running.
			setSelection((getSelectedItemPosition() + 1) % count, true);
		}
		postDelayed(this, INTERVAL);
	}
}
