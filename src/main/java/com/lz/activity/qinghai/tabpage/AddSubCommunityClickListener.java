/*
 * Click handler for CommunityTabFragment's add button. It opens AddSubCommunityActivity from the
 * owner's context, using an intent that carries no extras.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;

import com.lz.activity.qinghai.activity.AddSubCommunityActivity;

class AddSubCommunityClickListener implements View.OnClickListener {

	final CommunityTabFragment owner;

	AddSubCommunityClickListener(CommunityTabFragment communityTabFragment) {
		owner = communityTabFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, AddSubCommunityActivity.class);
		owner.context.startActivity(intent);
	}
}
