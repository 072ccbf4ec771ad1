/*
 * Switches the welcome screen to the page whose index is stored on the tapped view as its tag,
 * which must be an Integer.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;

class WelcomeItemClickListener implements View.OnClickListener {
    final WelcomeActivity activity;
    WelcomeItemClickListener(WelcomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.selectPage(((Integer) v.getTag()).intValue());
    }
}
