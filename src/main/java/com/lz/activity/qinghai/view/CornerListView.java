/*
 * Picks a selector drawable for the touched row so the pressed highlight matches its place in a
 * rounded-corner list. On each ACTION_DOWN it maps the row to a top, bottom, single or middle
 * shape, then runs the normal intercept logic.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import com.lz.activity.qinghai.R;

final class CornerListView extends ListView {
	public CornerListView(CustomSinnper owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	// A touch outside any row gives INVALID_POSITION, so the current selector is kept.
            	int pos = this.pointToPosition((int) ev.getX(), (int) ev.getY());
            	if(pos != ListView.INVALID_POSITION){
            		if(pos == 0){
            			// A one-row list has position 0 as both first and last, so count 1 gets
            			// the fully rounded shape.
            			if(pos == (getAdapter().getCount()-1)){
            				this.setSelector(R.drawable.app_list_corner_round);
            			} else {
            				this.setSelector(R.drawable.app_list_corner_round_top);
            			}
            		} else if(pos == (getAdapter().getCount()-1)){
            			 this.setSelector(R.drawable.app_list_corner_round_bottom);
            		} else {
            			this.setSelector(R.drawable.app_list_corner_shape);
            		}
            	}
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
	
	final CustomSinnper owner;
}
