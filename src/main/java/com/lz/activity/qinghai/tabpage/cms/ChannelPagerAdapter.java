/*
 * Serves one NewsChannelFragment page per channel in the owning fragment's titleData, built from
 * the channel's id, name and position, and uses the channel name as the tab title.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lz.activity.qinghai.db.bean.ScienceInfoChannel;

class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    final NewsMainFragment owner;

    public ChannelPagerAdapter(NewsMainFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    /**
     * Called after titleData is replaced so the pager re-reads the count.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No pages until titleData is set, so a pager shown before the first load stays empty.
        return owner.titleData != null ? owner.titleData.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return NewsChannelFragment.getInstance(((ScienceInfoChannel) owner.titleData.get(position)).getId(), ((ScienceInfoChannel) owner.titleData.get(position)).getName(), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index wraps: with 5 channels, position 7 gives channel 2.
        return owner.titleData != null ? ((ScienceInfoChannel) owner.titleData.get(position % owner.titleData.size())).getName() : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
