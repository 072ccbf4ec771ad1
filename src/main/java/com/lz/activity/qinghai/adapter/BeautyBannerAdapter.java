/*
 * Adapter that shows banner images, one row per QingHaiBeautyBanner, each image sized to the
 * screen width with a 65:34 aspect. getCount and getItem tolerate a null list, and getItem returns
 * null when a position cannot be read, so getView skips binding that row. setItems swaps in a new
 * list reference and refreshes. Images go through the base class imageLoader with plain options
 * and its display listener.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbevel.library.core.adapter.ImageAdapterBase;
import com.renbevel.library.core.util.DimensionHolder;
import com.renbevel.library.core.util.ImageOptions;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.bean.QingHaiBeautyBanner;

import java.util.List;

public class BeautyBannerAdapter extends ImageAdapterBase {
	private View emptyView;
	private Context context;

	// List of items
	private List items;

	public BeautyBannerAdapter(Context context, List menuItems, View emptyView) {
		super();
		this.context = context;
		this.items = menuItems;
		this.emptyView = emptyView;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Any failure reading the position, such as an index past the end, is printed and null is
		// returned instead.
		try {
			if (items != null && items.size() > 0) {
				return items.get(position);
			} 
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Generate View based on position and layout
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerHolder holder;
		
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.qinghaibeauty_guanggao, null);
			holder = new BannerHolder();
			
			holder.image = (ImageView) convertView.findViewById(R.id.ads_pic);
			holder.text = (TextView) convertView.findViewById(R.id.ads_text);
			
			
			// Height is width*34/65 in integer arithmetic; a 720 px width gives 24480/65 = 376 px,
			// dropping the fraction.
			RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimensionHolder.getInstance().getWidth()*34/65);
			holder.image.setLayoutParams(param);
			
			convertView.setTag(holder);
		}else{
			// Get ViewHolder back to get fast access to the TextViews
			holder = (BannerHolder) convertView.getTag();
		}
		QingHaiBeautyBanner item = (QingHaiBeautyBanner) getItem(position);
		if (item != null) {
			// The image is loaded from item.title, which is also set as the image tag, while
			// item.imageUrl is kept in holder.title.
			holder.title = item.imageUrl;
			holder.image.setTag(item.title);
			imageLoader.displayImage(item.title, holder.image, ImageOptions.plainOptions, displayListener);
		}
		
		return convertView;
	}

}
