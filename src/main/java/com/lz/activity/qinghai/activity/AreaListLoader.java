/*
 * Loads the top-level areas in the background and wires up the area pickers of
 * AddSubCommunityActivity. execute queries the level with a null parent. onFinish stores the
 * result on the activity and then either creates the areaList adapter or refreshes it. On the
 * first load it also checks row 0 and selects it, so the activity shows that area's contents.
 * Finally it installs the click listeners for the country and area lists.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;

import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;

import java.util.List;

class AreaListLoader  implements TaskCallback {
    final AddSubCommunityActivity activity;
    View view;
    public AreaListLoader(AddSubCommunityActivity activity, View view) {
    	this.activity = activity;
    	this.view = view;
    }
    @Override
    public Object execute() {

        return CommunityareaTreeManager.getInstance(this.activity.context).queryByLevel((String) null);
    }

    @Override
    @SuppressWarnings("unchecked")
	public void onFinish(Task task) {
    	activity.communities = (List) task.getResult();
    	// A null or empty result leaves areaList untouched, but the listeners below are still
    	// installed.
    	if (activity.areaList != null && activity.communities != null && activity.communities.size() > 0) {
            AreaListAdapter areaListAdapter = (AreaListAdapter) activity.areaList.getAdapter();
            if (areaListAdapter == null) {
            	// Index 0 highlights row 0 on old platforms. Checking that row gives the later
            	// loaders a checked area to read.
            	activity.areaList.setAdapter(new AreaListAdapter(activity, activity.communities, Integer.valueOf(0)));
                this.activity.areaList.setSelection(0);
                this.activity.areaList.setItemChecked(0, true);
                activity.onUserlistItemSelect(this.activity.areaList, 0);
            } else {
            	areaListAdapter.setList(activity.communities);
            }
        }
        // The listeners are set again after every load, replacing the earlier ones. Both keep this
        // loader so they can reach the activity.
        activity.countryList.setOnItemClickListener(new AreaItemClickListener(this));
        activity.areaList.setOnItemClickListener(new ParentAreaClickListener(this));
    }
}
