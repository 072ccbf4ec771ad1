/*
 * Loads the children of a tapped area row in the background and shows them in the country list.
 * execute reads the row's name from the given list's adapter and queries that level. onFinish
 * makes the country list visible, then either creates its adapter with no highlighted row or swaps
 * in the new list.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.ListView;

import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class SubAreaLoader  implements TaskCallback {
    final AddSubCommunityActivity activity;
    final ListView listView;
    final int position;
    SubAreaLoader(AddSubCommunityActivity activity, ListView view, int position){
        this.activity = activity;
        this.listView = view;
        this.position = position;
    }
    @Override
    public Object execute() {
        return CommunityareaTreeManager.getInstance(this.activity.context).queryByLevel(String.valueOf(((CommunityareaTree) this.listView.getAdapter().getItem(this.position)).getName()));
    }

    @Override
    @SuppressWarnings("unchecked")
	public void onFinish(Task task) {
        @SuppressWarnings("rawtypes")
		List list = (List) task.getResult();
        // A null result changes nothing, including the country list's visibility.
        if (list != null) {
            AreaListAdapter areaListAdapter;
            this.activity.countryList.setVisibility(View.VISIBLE);
            areaListAdapter = (AreaListAdapter) this.activity.countryList.getAdapter();
            if (areaListAdapter == null) {
                // A null index leaves selectedIndex at -1, so no row is painted as highlighted on
                // old platforms.
                this.activity.countryList.setAdapter(new AreaListAdapter(this.activity, list, null));
            } else {
                areaListAdapter.setList(list);
            }
        }
    }
}
