/*
 * Loads the children of the tapped country-list row and shows them in communityAreaList. execute
 * reads the row's name from the list's adapter and queries that level. onFinish either creates a
 * country-area SubCommunityAdapter or swaps in the new list. It then sets the choose button to the
 * checked area's full name and the tapped row's full name, joined by a hyphen.
 */
package com.lz.activity.qinghai.activity;

import android.widget.AdapterView;

import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class ChildAreaLoader  implements TaskCallback {
    final AreaItemClickListener parent;
    final int position;
    final AdapterView listView;
    ChildAreaLoader(AreaItemClickListener parent, int position, AdapterView listView){
    	this.parent = parent;
        this.position = position;
        this.listView = listView;
    }
    @Override
    public Object execute() {
        // The row's name, converted to a string, is the key used to look up its children.
        return CommunityareaTreeManager.getInstance(this.parent.parent.activity.context).queryByLevel(String.valueOf(((CommunityareaTree) this.listView.getAdapter().getItem(this.position)).getName()));
    }

    @Override
    @SuppressWarnings("unchecked")
	public void onFinish(Task task) {
        @SuppressWarnings("rawtypes")
		List list = (List) task.getResult();
        // A null result keeps the current rows, but the button text below is still updated.
        if (list != null) {
            SubCommunityAdapter subCommunityAdapter = (SubCommunityAdapter) this.parent.parent.activity.communityAreaList.getAdapter();
            if (subCommunityAdapter == null) {
            	this.parent.parent.activity.communityAreaList.setAdapter(new SubCommunityAdapter(this.parent.parent.activity, list, AreaListType.countryAreaList));
            } else {
                subCommunityAdapter.setList(list);
            }
        }
        // For example, checked area "A" and tapped row "B" give "A-B". AddButtonClickListener
        // later appends a third part to this text.
        this.parent.parent.activity.chooseButton.setText(((CommunityareaTree) parent.parent.activity.areaList.getAdapter().getItem(parent.parent.activity.areaList.getCheckedItemPosition())).getFullName() + "-" + ((CommunityareaTree) parent.parent.activity.countryList.getAdapter().getItem(this.position)).getFullName());
    }
}
