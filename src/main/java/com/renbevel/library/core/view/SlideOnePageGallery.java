/*
 * Gallery that moves exactly one item per fling instead of scrolling by fling speed.
 */
package com.renbevel.library.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 每次滑动只翻一页的画廊
 */
public class SlideOnePageGallery extends Gallery {

	public SlideOnePageGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideOnePageGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A rightward fling (positive velocityX) acts as a left key press and shows the previous
		// item; any other fling shows the next one.
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
