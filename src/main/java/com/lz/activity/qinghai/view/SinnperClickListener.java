/*
 * Opens the owning CustomSinnper's drop-down popup on each click, passing the context it was built
 * with.
 */
package com.lz.activity.qinghai.view;

import android.content.Context;
import android.view.View;

class SinnperClickListener implements View.OnClickListener {
    final CustomSinnper sinnper;
    final Context context;

    SinnperClickListener(CustomSinnper sinnper, Context context){
        this.sinnper = sinnper;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        sinnper.showPopup(context);
    }
}
