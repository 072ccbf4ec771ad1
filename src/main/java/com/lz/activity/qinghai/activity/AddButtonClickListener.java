/*
 * Handles the add or cancel button on one row of a sub-community list. In the country-area list it
 * hides the button, stamps the row's tree with a display label and the name of its parent area,
 * then toggles the tree in the background with AddCommunityTask. In the other list it only starts
 * RemoveCommunityTask.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;

import com.lz.activity.qinghai.db.bean.CommunityareaTree;

class AddButtonClickListener implements View.OnClickListener {
    final SubCommunityAdapter adapter;
    final int position;
    final SubCommunityViewHolder holder;
    AddButtonClickListener(SubCommunityAdapter adapter, int position, SubCommunityViewHolder holder){
    	this.adapter = adapter;
    	this.position = position;
    	this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        CommunityareaTree tree = (CommunityareaTree) this.adapter.items.get(position);
        if (this.adapter.isCountryAreaMode()) {
            holder.button.setVisibility(View.INVISIBLE);
            // The label joins the choose button's current text and the row's full name with a
            // hyphen. For example, button "A-B" and name "C" give "A-B-C", and RemoveCommunityTask
            // later cuts this back at the last hyphen to "A-B".
            tree.setPinyin(this.adapter.activity.chooseButton.getText() + "-" + tree.getFullName());
            // Reads the area checked in areaList, so a row there must already be checked;
            // AreaListLoader checks row 0 on the first load.
            tree.setRemark(String.valueOf(((CommunityareaTree) this.adapter.activity.areaList.getAdapter().getItem(this.adapter.activity.areaList.getCheckedItemPosition())).getName()));
            new AddCommunityTask(this, tree).execute();
        } else {
            new RemoveCommunityTask(this, tree).execute();
        }
    }
}
