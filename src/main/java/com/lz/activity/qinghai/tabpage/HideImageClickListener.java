/*
 * Hides the owner CommunityTabFragment's empty-state image when it is clicked, and leaves the
 * image's tag unchanged.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;

class HideImageClickListener implements View.OnClickListener {
	final CommunityTabFragment owner;

	HideImageClickListener(CommunityTabFragment communityTabFragment) {
		owner = communityTabFragment;
	}

	@Override
	public void onClick(View v) {
		owner.noImage.setVisibility(View.GONE);
	}

}
