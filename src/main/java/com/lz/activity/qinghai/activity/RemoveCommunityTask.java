/*
 * Toggles a tree's checked state for a row tapped in the non-country list, then refreshes both
 * lists. The background step matches AddCommunityTask. If the country-area list has an adapter,
 * onPostExecute restores the choose button text and loads the reloaded level into that adapter. It
 * then adds the tree to the tapped row's own adapter or removes it from there, according to the
 * tree's enabled flag.
 */
package com.lz.activity.qinghai.activity;

import android.os.AsyncTask;

import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class RemoveCommunityTask extends AsyncTask {
    final AddButtonClickListener parent;
    final CommunityareaTree tree;
    RemoveCommunityTask(AddButtonClickListener parent, CommunityareaTree tree){
    	this.parent = parent;
    	this.tree = tree;
    }
    @Override
    protected Object doInBackground(Object... params) {
    	CommunityareaTreeManager.getInstance(parent.adapter.activity.context).toggleChecked(tree);
        return CommunityareaTreeManager.getInstance(parent.adapter.activity.context).queryByLevel(tree.getParentId());
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (parent.adapter.activity.communityAreaList != null) {
            SubCommunityAdapter subCommunityAdapter = (SubCommunityAdapter) this.parent.adapter.activity.communityAreaList.getAdapter();
            if (subCommunityAdapter != null) {
                String pinyin = tree.getPinyin();
                // Cuts the stored label at its last hyphen, so "A-B-C" gives "A-B", the button
                // text when the tree was added. The label must contain a hyphen, otherwise
                // subSequence gets an end of -1 and throws.
                parent.adapter.activity.chooseButton.setText(pinyin.subSequence(0, pinyin.lastIndexOf("-")));
                subCommunityAdapter.setList((List) o);
            }
        }
        if (tree.getEnabled()) {
        	this.parent.adapter.addItem(tree);
        } else {
        	this.parent.adapter.removeItem(tree);
        }
        // Scrolls userList to its last row, which is where addItem appends.
        parent.adapter.activity.userList.setSelection(this.parent.adapter.getCount() - 1);
        parent.adapter.activity.userList.setSelected(true);
    }
}
