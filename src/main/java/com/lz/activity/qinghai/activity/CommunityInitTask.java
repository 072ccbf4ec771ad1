package com.lz.activity.qinghai.activity;

import com.lz.activity.qinghai.db.CommunityareaTreeManager;

import java.util.ArrayList;

/**
 * Fills the user list with the subscribed communities; the list is a copy that add and remove change.
 */
class CommunityInitTask implements Runnable {
	final AddSubCommunityActivity activity;

	CommunityInitTask(AddSubCommunityActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// This sets the adapter on userList, so the task must run on the UI thread.
		activity.userList.setAdapter(new SubCommunityAdapter(activity,
				new ArrayList(CommunityareaTreeManager.getInstance(activity.context).getChecked()), AreaListType.userList));
	}
}
