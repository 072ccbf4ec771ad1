/*
 * List adapter that shows questions, one row per AnswerQuestion, with description, the first ten
 * characters of the creation time, and summary. It keeps the caller's list itself, so addItems and
 * prependItems change that same list before calling notifyDataSetChanged. prependItems drops
 * incoming questions whose questionId is already present, then puts the rest at the top. Rows
 * reuse recycled views through an AnswerListHolder stored as the view tag.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevel.library.core.adapter.ImageAdapterBase;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends ImageAdapterBase {

	// List of items
	private List items;
	private Context context;

	public AnswerListAdapter(List menuItems,Context context) {
		super();
		items = menuItems;
		this.context=context;
	}
	/**
	 * Linear scan matching on questionId with equals; each question already in the list needs a
	 * non-null id, and the list must really be an ArrayList for the cast.
	 */
	private boolean containsQuestion(ArrayList array, AnswerQuestion item){
		boolean flag=false;
		for(AnswerQuestion as:(ArrayList<AnswerQuestion>) array){
			if(as.getQuestionId().equals(item.getQuestionId())){
				flag=true;
				break;
			}
		}
		return flag;
	}
	public void addItems(List items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	// Puts the new items that are not yet in the list at its front
	public void prependItems(List mItems) {
		if (mItems != null && mItems.size() > 0) {
			for (int i = 0; i < mItems.size(); i++) {
				// Removing from mItems edits the caller's list, and i-- keeps the index on the
				// element that shifted into the freed slot. Example: items [Q1,Q2] and mItems
				// [Q3,Q1] leave mItems [Q3] and items [Q3,Q1,Q2].
				boolean flag = containsQuestion((ArrayList) items, (AnswerQuestion) mItems.get(i));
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
		AnswerListHolder holder;
		// A null convertView gets a freshly inflated row and holder; otherwise the holder tagged
		// on the recycled row is reused.
		if (convertView == null) {
			holder = new AnswerListHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.answer_main_list_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.answer_main_list_item_title);
			holder.time = (TextView) convertView.findViewById(R.id.answer_main_list_item_time);
			holder.label=(TextView)convertView.findViewById(R.id.answer_main_list_item_label);
			
			convertView.setTag(holder);
		}else{
			// Get ViewHolder back to get fast access to the TextViews
			holder = (AnswerListHolder) convertView.getTag();
		}
		AnswerQuestion item = (AnswerQuestion) getItem(position);
		if (item != null) {
			holder.title.setText(item.getDescription());
			// The creation time must have at least ten characters, or substring throws.
			holder.time.setText(item.getCreateTime().substring(0,10));
			
			holder.label.setText(item.getSummary());
		}
		
		return convertView;
	}

}
