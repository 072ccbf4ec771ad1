/*
 * Receives page-turn requests from a horizontal fling on WebViewOnGesture.
 */
package com.renbevel.library.core.view;

/**
 * 翻页回调：WebViewOnGesture横向滑动时调用
 */
public interface PageTurnListener {

	void nextPage();

	void previousPage();
}
