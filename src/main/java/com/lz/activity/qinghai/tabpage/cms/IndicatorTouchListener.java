/*
 * Stops the indicator's ongoing scroll when a touch is released.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.view.MotionEvent;
import android.view.View;

class IndicatorTouchListener implements View.OnTouchListener {
    final NewsMainFragment fragment;

    IndicatorTouchListener(NewsMainFragment f) {
        fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
            fragment.indicator.cancelScroll();
        // Returning false lets the indicator still handle the touch itself.
        return false;
    }

}
