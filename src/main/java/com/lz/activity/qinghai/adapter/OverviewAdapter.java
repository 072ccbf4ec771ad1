/*
 * Adapter for overview rows from QingHaiGaikuang items, showing title, summary and an optional
 * square image. A row shows the image only when the item's code is non-empty, loading it from that
 * code with the base class displayOptions. setItems swaps in a new list and refreshes. Recycled
 * rows keep their views in an OverviewHolder tag.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbevel.library.core.adapter.ImageAdapterBase;
import com.renbevel.library.core.util.DimensionHolder;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.bean.QingHaiGaikuang;

import java.util.List;

public class OverviewAdapter extends ImageAdapterBase {

	// List of items
	private List items;
	private Context context;

	public OverviewAdapter(List menuItems,Context context) {
		super();
		items = menuItems;
		this.context=context;
	}
	
	/**
	 * The list reference is replaced, not copied; later changes to it show up only after another
	 * refresh.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must not be null here, unlike adapters that count a null list as zero.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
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
		OverviewHolder holder;
	
		if (convertView == null) {
			holder = new OverviewHolder(this);
			LinearLayout	row =  (LinearLayout) LayoutInflater.from(context).inflate(R.layout.qinghaibeauty_listitem, null);
			holder.image = (ImageView) row.findViewById(R.id.item_img);
				// Square image 19% of the screen width with a 2% left margin; width 720 gives
				// (int)136.8 = 136 px and (int)14.4 = 14 px.
				LinearLayout.LayoutParams	param=new LinearLayout.LayoutParams((int) (DimensionHolder.getInstance().getWidth()*0.19*(1.0)),(int) (DimensionHolder.getInstance().getWidth()*0.19));
				param.leftMargin=(int) (DimensionHolder.getInstance().getWidth()*0.02);
				holder.image.setLayoutParams(param);
				holder.title=(TextView) row.findViewById(R.id.item_title);
				holder.headline=(TextView) row.findViewById(R.id.item_headline);
				row.setTag(holder);
				convertView=row;
		}else{
			// Get ViewHolder back to get fast access to the TextViews
			holder = (OverviewHolder) convertView.getTag();
			
		}
		QingHaiGaikuang item = (QingHaiGaikuang) getItem(position);
		if (item != null) {
			holder.title.setText(item.title);
			holder.headline.setText(item.summary);
		}
		// A null item shows no image.
		if(item!=null&&item.code!=null&&!item.code.equals("")){
			holder.image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(item.code,holder.image ,displayOptions);
		}else{
			// Hiding the image on every row without a code matters because a recycled row may
			// still be visible from an earlier item.
			holder.image.setVisibility(View.GONE);
		}
		return convertView;
	}



}
