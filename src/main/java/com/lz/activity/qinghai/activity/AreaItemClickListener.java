/*
 * Reacts to a tap in the country list by closing the activity's popup and starting a background
 * Task that uses ChildAreaLoader to load the tapped row's child areas.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.service.Task;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final AreaListLoader parent;
    AreaItemClickListener(AreaListLoader parent){
    	this.parent = parent;
    }
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    	parent.activity.popup.dismiss();
        new Task(new ChildAreaLoader(this, position, adapter));
    }
}
