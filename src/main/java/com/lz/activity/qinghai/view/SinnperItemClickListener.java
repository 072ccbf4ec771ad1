package com.lz.activity.qinghai.view;

import android.view.View;
import android.widget.AdapterView;

class SinnperItemClickListener implements AdapterView.OnItemClickListener {
    final CustomSinnper sinnper;

    SinnperItemClickListener(CustomSinnper sinnper){
        this.sinnper = sinnper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The chosen row becomes the selection and its text the button's.
        sinnper.setSelection(position);
        sinnper.dismissPopup();
        // Without a listener set through setOnItemSeletedListener the choice is only shown.
        if (sinnper.itemSelectedListener != null)
            sinnper.itemSelectedListener.onItemClick(parent,
                    view, position, id);
    }
}
