/*
 * Handles a tap in the area list by checking the row, moving the adapter's highlighted index to
 * it, and letting the activity load that area's contents.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.AdapterView;

class ParentAreaClickListener implements AdapterView.OnItemClickListener {
    final AreaListLoader parent;
    ParentAreaClickListener(AreaListLoader parent){
    	this.parent = parent;
    }
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    	parent.activity.areaList.setItemChecked(position, true);
        AreaListAdapter areaListAdapter = (AreaListAdapter) adapter.getAdapter();
        areaListAdapter.selectedIndex = position;
        // Invalidating rebuilds every row, so on old platforms the previous highlight is cleared.
        areaListAdapter.notifyDataSetInvalidated();
        parent.activity.onUserlistItemSelect(parent.activity.areaList, position);
    }
}
