/*
 * A GridView that takes the full height of all its rows, for use inside a scrolling parent.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewWithScrollVIew extends GridView {

	public GridViewWithScrollVIew(Context context) {
		super(context);
	}
	public GridViewWithScrollVIew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public GridViewWithScrollVIew(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置不滚动
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		    // MAX_VALUE>>2 is the largest size a measure spec's 30 size bits hold; AT_MOST with it
		    // lets the grid take all the height its rows need.
		    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		    super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
