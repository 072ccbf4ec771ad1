package com.lz.activity.qinghai.view;

import android.view.View;
import android.widget.AdapterView;

class SinnperItemClickListener implements AdapterView.OnItemClickListener {
    final CustomSinnper sinnper;

    SinnperItemClickListener(CustomSinnper sinnper){
        this.sinnper = sinnper;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                            long arg3) {
        // The result of getItemAtPosition is not used here.
        arg0.getItemAtPosition(pos);
        sinnper.dismissPopup();
        // Requires a listener set through setOnItemSeletedListener, or the click throws after the
        // popup closes.
        sinnper.itemSelectedListener.onItemClick(arg0,
                arg1, pos, arg3);
    }
}
