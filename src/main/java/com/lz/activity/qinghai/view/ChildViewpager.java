/*
 * Before handling each touch event, tells the pager set by setmPager and its parents not to
 * intercept until ACTION_UP or ACTION_CANCEL ends the gesture. With no pager set, touches are
 * handled as by a plain ViewPager.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在外层ViewPager里的ViewPager：手指按住时不让外层ViewPager拦截滑动
 */
public class ChildViewpager extends ViewPager {

	private ViewPager pager;

	public ChildViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmPager(ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (pager != null) {
			int action = event.getAction();
			pager.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
					&& action != MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(event);
	}
}
