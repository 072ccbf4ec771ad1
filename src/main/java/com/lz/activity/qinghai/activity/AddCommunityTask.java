/*
 * Flips a community tree's checked state off the UI thread, then reloads its level and syncs both
 * lists. doInBackground toggles the record and queries all rows that share the tree's parent.
 * onPostExecute puts that result into the tapped row's adapter, then adds the tree to the userList
 * adapter or removes it from there, according to the tree's enabled flag.
 */
package com.lz.activity.qinghai.activity;

import android.os.AsyncTask;

import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class AddCommunityTask extends AsyncTask {
    final AddButtonClickListener parent;
    final CommunityareaTree tree;
    AddCommunityTask(AddButtonClickListener parent, CommunityareaTree tree){
    	this.parent = parent;
    	this.tree = tree;
    }

    @Override
    protected Object doInBackground(Object... params) {
    	CommunityareaTreeManager.getInstance(parent.adapter.activity.context).toggleChecked(tree);
        // Runs after the toggle, so the reloaded level already carries its effect.
        return CommunityareaTreeManager.getInstance(parent.adapter.activity.context).queryByLevel(tree.getParentId());
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        parent.adapter.setList((List) o);
        SubCommunityAdapter subCommunityAdapter = (SubCommunityAdapter) parent.adapter.activity.userList.getAdapter();
        if (tree.getEnabled()) {
        	subCommunityAdapter.addItem(tree);
        } else {
        	subCommunityAdapter.removeItem(tree);
        }
        // Scrolls userList to its last row, which is where addItem appends.
        parent.adapter.activity.userList.setSelection(subCommunityAdapter.getCount() - 1);
        parent.adapter.activity.userList.setSelected(true);
    }
}
