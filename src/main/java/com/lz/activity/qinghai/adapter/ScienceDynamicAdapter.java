/*
 * Adapter for science news rows from ScienceDyanmic items: title, the first ten characters of
 * getUrl() in the time field, a summary cut to fit, and an optional square image. The constructor
 * derives two summary character limits from screen width and text size, the larger one for rows
 * without an image. It holds the caller's list and edits it in place through addItems and
 * prependItems, which drops items whose id is already present; replaceItems swaps in a new list.
 * getFirstItem and getLastItem read the ends of the current list.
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
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;

import java.util.ArrayList;
import java.util.List;

public class ScienceDynamicAdapter extends ImageAdapterBase {

	// List of items
	private List items;
	private Context context;
	private int textLimitWithImage=0;
	private int textLimitNoImage=0;

	public ScienceDynamicAdapter(List menuItems,Context context) {
		super();
		items = menuItems;
		this.context=context;
		// Characters fitting 78% of the width, doubled for two lines, minus 10; width 720 and text
		// size 24 give (int)(561.6/24)=23, then 36.
		textLimitWithImage =(int) (DimensionHolder.getInstance().getWidth()*.78 / context.getResources().getDimensionPixelSize(R.dimen.videotabText));
		textLimitWithImage=textLimitWithImage*2-10;
		
		// Same for 98% of the width, minus 20; width 720 and text size 24 give 29, then 38.
		textLimitNoImage=(int) (DimensionHolder.getInstance().getWidth()*0.98 / context.getResources().getDimensionPixelSize(R.dimen.videotabText));
		textLimitNoImage=textLimitNoImage*2-20;
	}
	/**
	 * Linear scan on id with equals; every item already in the list needs a non-null id.
	 */
	private boolean containsDynamic(ArrayList array, ScienceDyanmic item){
		boolean flag=false;
		for(ScienceDyanmic as:(ArrayList<ScienceDyanmic>) array){
			if(as.getId().equals(item.getId())){
				flag=true;
				break;
			}
		}
		return flag;
	}
	/**
	 * On an empty list this asks for index -1, and the list throws.
	 */
	public ScienceDyanmic getLastItem() {
		return ((ScienceDyanmic) this.getItem(this.getCount() - 1));
	}
	/**
	 * The old list is cleared in place before the new one is taken, so anyone still holding the
	 * old reference sees it emptied.
	 */
	public void replaceItems(List items) {
		this.items.clear();
		this.items = items;
		notifyDataSetChanged();
	}
	/**
	 * On an empty list items.get(0) throws.
	 */
	public ScienceDyanmic getFirstItem() {
		return ((ScienceDyanmic) this.getItem(0));
	}
	public void addItems(List items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	// Puts the new items that are not yet in the list at its front
	public void prependItems(List mItems) {
		if (mItems != null && mItems.size() > 0) {
			for (int i = 0; i < mItems.size(); i++) {
				// Duplicates are removed from the caller's mItems, and i-- rechecks the element
				// that shifted into index i; items [A] and mItems [A,B] leave items [B,A].
				boolean flag = containsDynamic((ArrayList) items, (ScienceDyanmic) mItems.get(i));
				if (flag) {
					mItems.remove(i);
					i--;
				}
			}
			this.items.addAll(0, mItems);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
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
		ScienceDynamicHolder holder;
		if (convertView == null) {
			holder = new ScienceDynamicHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.item_img);
			// Square image 19% of the screen width with a 2% left margin; width 720 gives 136 px
			// and 14 px.
			RelativeLayout.LayoutParams	param=new RelativeLayout.LayoutParams((int) (DimensionHolder.getInstance().getWidth()*0.19*(1.0)),(int) (DimensionHolder.getInstance().getWidth()*0.19));
			param.leftMargin=(int) (DimensionHolder.getInstance().getWidth()*0.02);
			holder.image.setLayoutParams(param);
			holder.title=(TextView) convertView.findViewById(R.id.item_title);
			holder.headline=(TextView) convertView.findViewById(R.id.item_headline);
			holder.time=(TextView) convertView.findViewById(R.id.item_time);
			convertView.setTag(holder);
		}else{
			// Get ViewHolder back to get fast access to the TextViews
			holder = (ScienceDynamicHolder) convertView.getTag();
		}
		ScienceDyanmic item = (ScienceDyanmic) getItem(position);
		if (item != null) {
			holder.title.setText(item.getTitle());
			// The time text is the first ten characters of getUrl(), which must be at least that
			// long or substring throws.
			holder.time.setText(item.getUrl().substring(0,10));
		}
		// A non-empty imageUrl selects the shorter summary limit and shows the image; both
		// branches set visibility so recycled rows stay right.
		if(item.getImageUrl()!=null&&!item.getImageUrl().equals("")){
			holder.image.setVisibility(View.VISIBLE);
			String 	str=item.getSummary();
			 // Longer summaries are cut to exactly the limit with "..." appended, so 40 characters
			 // against a limit of 36 show 36 plus "...".
			 if(str.length()>textLimitWithImage){
				 str=str.substring(0,textLimitWithImage)+"...";
				 
				 holder.headline.setText(str);
			 }else
				holder.headline.setText(item.getSummary());
			imageLoader.displayImage(item.getImageUrl(),holder.image  ,displayOptions);
		}else{
			holder.image.setVisibility(View.GONE);
			String 	str=item.getSummary();
			 if(str.length()>textLimitNoImage){
				 str=str.substring(0,textLimitNoImage)+"...";
				 holder.headline.setText(str);
			 }else
				 holder.headline.setText(item.getSummary());
		}
		return convertView;
	}

}
