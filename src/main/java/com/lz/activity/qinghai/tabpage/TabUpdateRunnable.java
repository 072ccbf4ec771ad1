/*
 * Builds or refreshes the community tabs from the communities that CommunityareaTreeManager
 * reports as checked.
 */
package com.lz.activity.qinghai.tabpage;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.renbevel.library.core.util.BitmapUtils;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;

import java.util.List;

class TabUpdateRunnable implements Runnable {
	final CommunityTabFragment owner;
	TabUpdateRunnable(CommunityTabFragment communityTabFragment) {
		owner=communityTabFragment;
	}

	@Override
	public void run() {
		final CommunityPagerAdapter adapter = (CommunityPagerAdapter) owner.viewPager.getAdapter();
		final List checked = CommunityareaTreeManager.getInstance(owner.context).getChecked();
		// && binds tighter than ||. A null list always shows the image, but an empty list shows it
		// only while the tag is still true. For example, the first empty resume shows it and sets
		// the tag to false, and a second empty resume leaves it as it is.
		if (checked == null || checked.size() == 0 && (Boolean) owner.noImage.getTag()) {
			owner.noImage.setVisibility(View.VISIBLE);
			owner.noImage.setTag(false);//设置为第二次加载的状态模式 ，下次还会进来，不过会直接带着关闭状态进来
			owner.noImage.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.loadBitmap(owner.context, "community_nosub.png")));	
		}
		// The first run creates the adapter on the child fragment manager and links the indicator
		// to the pager. Later runs swap the list and redraw the indicator.
		if (adapter == null) {
			final CommunityPagerAdapter commAdapt = new CommunityPagerAdapter(owner,
					owner.getChildFragmentManager(), checked);
			owner.viewPager.setAdapter(commAdapt);
			owner.tabIndicator.setViewPager(owner.viewPager);
		} else {
			adapter.updateItems(checked);
			owner.tabIndicator.notifyDataSetChanged();
		}
		
	}

}
