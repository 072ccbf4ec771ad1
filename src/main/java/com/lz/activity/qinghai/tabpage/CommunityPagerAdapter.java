/*
 * Supplies the community ViewPager with one CommunityFragment for each CommunityareaTree in a
 * replaceable list. getItemPosition returns POSITION_NONE for every page, so notifyDataSetChanged
 * in updateItems makes the pager drop and re-instantiate each page. instantiateItem then binds
 * whichever fragment the manager hands back to the tree now at that position.
 */
package com.lz.activity.qinghai.tabpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lz.activity.qinghai.db.bean.CommunityareaTree;

import java.util.List;

class CommunityPagerAdapter extends FragmentPagerAdapter {
	private List items;
	final CommunityTabFragment owner;
	public CommunityPagerAdapter(CommunityTabFragment communityTabFragment,FragmentManager fm, List items) {
		super(fm);
		owner=communityTabFragment;
		this.items = items;
	}

	public void updateItems(List checked) {
		items = checked;
		notifyDataSetChanged();
		System.gc();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return items != null ? items.size() : 0;
	}

	@Override
	public Fragment getItem(int i) {
		return CommunityFragment.newInstance(((CommunityareaTree) items.get(i)).getId(), (CommunityareaTree) items.get(i) ,
 i);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The position is wrapped by the list size; for example, position 5 with 3 trees gives the
		// tree at index 2.
		return items != null ? ((CommunityareaTree) items.get(position % items.size())).getFullName() : null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super may return a fragment the FragmentManager already holds for this position, which
		// can still carry an older tree. bindTree gives it the current tree.
		final CommunityFragment item = (CommunityFragment) super.instantiateItem(container, position);
		if (item == null)
			return super.instantiateItem(container, position);
		item.bindTree((CommunityareaTree) items.get(position));
		return item;
	}
}
