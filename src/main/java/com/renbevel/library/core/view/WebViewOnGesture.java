/*
 * WebView that turns horizontal flings into page-turn calls on its listener while still passing
 * every touch to normal WebView handling.
 */
package com.renbevel.library.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 可翻页的WebView：向左滑动翻到下一页，向右滑动翻到上一页
 */
public class WebViewOnGesture extends WebView {

	private PageTurnListener listener;

	private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			float dx = e2.getX() - e1.getX();
			// 只处理横向滑动
			if (listener == null || Math.abs(dx) < 2 * Math.abs(e2.getY() - e1.getY()) || Math.abs(dx) < getWidth() / 5) {
				return false;
			}
			if (dx < 0) {
				listener.nextPage();
			} else {
				listener.previousPage();
			}
			return true;
		}
	});

	public WebViewOnGesture(Context context) {
		super(context);
	}

	public WebViewOnGesture(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPaperDisplayToWebViewMethod(PageTurnListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// The detector only watches, so scrolling and links keep working as usual.
		return super.onTouchEvent(event);
	}
}
