/*
 * Adapter that shows news rows from QingChannelNews items: title, the first ten characters of the
 * publish date, a summary cut to fit, and a square thumbnail when the item has a source. The
 * constructor works out two summary character limits from screen width and text size, one for rows
 * with an image and a larger one for rows without. addItems appends and mergeItems inserts only
 * news whose id is not yet listed; both change the held list in place and refresh. Recycled rows
 * keep their views in a NewsHolder tag.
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
import com.lz.activity.qinghai.db.bean.QingChannelNews;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends ImageAdapterBase {
	// List of items
	List items;
	private int textLimitWithImage=0;
	private int textLimitNoImage=0;
	private Context context;

	public NewsListAdapter(List menuItems,Context context) {
		super();
		items = menuItems;
		this.context=context;
		// Characters that fit in 78% of the width, doubled for two lines, minus 10; width 720 and
		// text size 24 give (int)(561.6/24)=23, then 23*2-10=36.
		textLimitWithImage =(int) (DimensionHolder.getInstance().getWidth()*.78 / context.getResources().getDimensionPixelSize(R.dimen.videotabText));
		textLimitWithImage=textLimitWithImage*2-10;
		
		// Same for 98% of the width, minus 20; width 720 and text size 24 give (int)(705.6/24)=29,
		// then 29*2-20=38.
		textLimitNoImage=(int) (DimensionHolder.getInstance().getWidth()*0.98 / context.getResources().getDimensionPixelSize(R.dimen.videotabText));
		textLimitNoImage=textLimitNoImage*2-20;
	}
	/**
	 * Linear scan on id with equals; every news item already in the list needs a non-null id.
	 */
	private boolean containsNews(ArrayList array, QingChannelNews item){
		boolean flag=false;
		for(QingChannelNews as:(ArrayList<QingChannelNews>) array){
			if(as.getId().equals(item.getId())){
				flag=true;
				break;
			}
		}
		return flag;
	}
	public void addItems(Object obj) {
		List mItems=(List) obj;
		this.items.addAll(mItems);
		notifyDataSetChanged();
	}
	/**
	 * Each new item goes in at its own index in the incoming list, so i must not exceed the
	 * current size. Example: items [A,B] and incoming [C,A,D] give [C,A,B], skip A, then
	 * [C,A,D,B].
	 */
	public void mergeItems(Object obj) {
		List mItems=(List) obj;
		for(int i=0;i<mItems.size();i++ ){
			boolean flag = containsNews((ArrayList) items, (QingChannelNews) mItems.get(i));
			if(!flag){
				this.items.add(i, mItems.get(i));
			}

		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
		NewsHolder holder;
		if (convertView == null) {
			holder = new NewsHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.item_img);
			holder.title=(TextView) convertView.findViewById(R.id.item_title);
			holder.headline=(TextView) convertView.findViewById(R.id.item_headline);
			
			holder.time=(TextView) convertView.findViewById(R.id.item_time);
			
			// Thumbnail is a square 19% of the screen width with a 2% left margin; width 720 gives
			// 136 px and a 14 px margin.
			RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams((int) (DimensionHolder.getInstance().getWidth()*0.19),(int) (DimensionHolder.getInstance().getWidth()*0.19));
			param.leftMargin=(int) (DimensionHolder.getInstance().getWidth()*0.02);
			holder.image.setLayoutParams(param);
			convertView.setTag(holder);
		}else{
			holder = (NewsHolder) convertView.getTag();
		}
		QingChannelNews item = (QingChannelNews) items.get(position);
		
		holder.title.setText(item.getTitle());
		
		// The publish date must have at least ten characters, or substring throws.
		holder.time.setText(item.getPublishDate().substring(0,10));
		
		// A non-empty source means the row has an image, so the shorter limit applies; both
		// branches set visibility so recycled rows stay correct.
		if(item.getSource()!=null&&!item.getSource().equals("")){
			holder.image.setVisibility(View.VISIBLE);
			String 	str=item.getSummary();
			 // Summaries longer than the limit are cut to exactly that many characters with "..."
			 // appended; a summary of 40 against a limit of 36 shows 36 characters plus "...".
			 if(str.length()>textLimitWithImage){
				 str=str.substring(0,textLimitWithImage)+"...";
				 
				 holder.headline.setText(str);
			 }else
				holder.headline.setText(item.getSummary());
			imageLoader.displayImage(item.getSource(),holder.image,ImageOptions.rgb565Options);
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
