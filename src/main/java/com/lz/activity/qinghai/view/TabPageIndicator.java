package com.lz.activity.qinghai.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The news tab's channel strip: a tab per page title of the bound pager, in a horizontal scroll
 * view. A tab tap selects its page; the arrows beside the strip scroll it, and once a scroll stops
 * the scroll callback learns where the strip sits.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	ViewPager viewPager;
	TabReselectListener tabReselectedListener;
	TabScrollCallback scrollCallback;
	int lastScrollX, contentWidth, edgeOffset, maxTabWidth;
	final LinearLayout tabLayout;
	final Runnable scrollCheckRunnable = new TabScrollRunnable(this);
	int scrollCheckDelay = 100;
	private final View.OnClickListener tabClickListener = new TabClickListener(this);
	private ViewPager.OnPageChangeListener listener;
	private int selectedTabIndex;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		edgeOffset = (int) (4 * context.getResources().getDisplayMetrics().density);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setOnScrollStopListner(TabScrollCallback callback) {
		scrollCallback = callback;
	}

	/** Stops a scroll of the strip that is still running. */
	public void cancelScroll() {
		smoothScrollBy(0, 0);
	}

	/** An arrow's tap: the strip scrolls half its width toward the arrow's side. */
	public void scrollByArrow(View arrow) {
		boolean right = arrow.getLeft() + arrow.getWidth() / 2 > getLeft() + getWidth() / 2;
		smoothScrollBy(right ? getWidth() / 2 : -getWidth() / 2, 0);
	}

	/** A tap on a tab selects its page; a tap on another view (an arrow) scrolls toward it. */
	public void onTabClick(View v) {
		if (v instanceof TabView) {
			tabClickListener.onClick(v);
		} else {
			scrollByArrow(v);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		setFillViewport(widthMode == MeasureSpec.EXACTLY);
		final int childCount = tabLayout.getChildCount();
		if (childCount > 1 && widthMode != MeasureSpec.UNSPECIFIED) {
			maxTabWidth = childCount > 2 ? (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f) : MeasureSpec.getSize(widthMeasureSpec) / 2;
		} else {
			maxTabWidth = -1;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		contentWidth = tabLayout.getMeasuredWidth();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		checkScrollStop();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		checkScrollStop();
	}

	/** Looks again once scrollCheckDelay has passed: the strip has stopped when it has not moved. */
	private void checkScrollStop() {
		lastScrollX = getScrollX();
		removeCallbacks(scrollCheckRunnable);
		postDelayed(scrollCheckRunnable, scrollCheckDelay);
	}

	public void setViewPager(ViewPager view) {
		if (viewPager == view) {
			return;
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		rebuildTabs();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** A tab per page of the pager's adapter, as it is now. */
	public void rebuildTabs() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			TabView tabView = new TabView(this, getContext());
			tabView.index = i;
			tabView.setFocusable(true);
			tabView.setOnClickListener(tabClickListener);
			tabView.setText(title == null ? "" : title);
			tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		if (selectedTabIndex >= count) {
			selectedTabIndex = Math.max(count - 1, 0);
		}
		setCurrentItem(selectedTabIndex);
		requestLayout();
	}

	/** Marks the pager's current page as the selected tab again. */
	public void refreshSelection() {
		setCurrentItem(viewPager.getCurrentItem());
	}

	void setCurrentItem(int item) {
		selectedTabIndex = item;
		viewPager.setCurrentItem(item);
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == item);
		}
		if (item < tabLayout.getChildCount()) {
			final View tabView = tabLayout.getChildAt(item);
			post(new Runnable() {
				@Override
				public void run() {
					scrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
				}
			});
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
