/*
 * Pages the service channel tiles for the banner ViewPager. Each item of the list is one page,
 * itself a list of channels. Each page is built as a horizontal row with one inflated tile per
 * channel, showing its thumbnail and name. The fragment's dot indicator is kept in step: its count
 * is the page count, and its position resets to the first page whenever pages are set.
 */
package com.lz.activity.qinghai.tabpage;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbevel.library.core.util.DimensionHolder;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.bean.QHCommunity_ServiceChannel;

import java.util.List;

/**
 * 服务频道适配器
 */
class ServiceChannelPagerAdapter extends PagerAdapter {
    /**
     * A list of pages, each a list of QHCommunity_ServiceChannel; ServiceChannelLoadTask puts at
     * most five channels on a page.
     */
    private List items;
    final CommunityFragment host;

    ServiceChannelPagerAdapter(CommunityFragment host, List items) {
        this.host = host;
        this.items = items;
        // The dot count is the number of pages, not channels: 12 channels give 3 dots.
        host.dotView.setCountSize(items.size());
        host.dotView.setCurrentPosition(0);
    }

    public void setItems(List items) {
        this.items = items;
        host.dotView.setCountSize(items.size());
        host.dotView.setCurrentPosition(0);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the LinearLayout returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt on notifyDataSetChanged, so a new channel list replaces the old pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List channels = (List) items.get(position);
        LinearLayout layout = new LinearLayout(host.activityContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (Object object : channels) {
            QHCommunity_ServiceChannel channel = (QHCommunity_ServiceChannel) object;
            View gridItem = LayoutInflater.from(host.activityContext).inflate(
                    R.layout.griditem, null);

            ImageView itemImg = (ImageView) gridItem
                    .findViewById(R.id.item_img);
            TextView itemName = (TextView) gridItem
                    .findViewById(R.id.item_name);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(channel.thumbnail, itemImg);
            itemName.setText(channel.name);
            // Each tile is one fifth of the width from DimensionHolder, so a full page of five
            // fills the row and a short last page leaves space on the right.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    DimensionHolder.getInstance().getWidth() / 5,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            gridItem.setLayoutParams(linearParams);
            gridItem.setClickable(true);
            // The listener keeps this adapter and the channel, and reaches the fragment through
            // the adapter's host when tapped.
            gridItem.setOnClickListener(new ServiceChannelClickListener(this,
                    channel));
            layout.addView(gridItem);
        }

        layout.setFocusable(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        // The page view itself is the key object returned below, which isViewFromObject matches by
        // identity.
        container.addView(layout, 0);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
