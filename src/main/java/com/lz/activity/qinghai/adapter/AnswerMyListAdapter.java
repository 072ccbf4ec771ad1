/*
 * List adapter for the user's own questions, one row per AnswerQuestion showing description, the
 * first ten characters of the creation time, summary, and an answered or unanswered state. It
 * holds the caller's list and changes it in place: addItems appends, prependItems drops incoming
 * questions whose questionId is already listed and puts the rest on top. Each change calls
 * notifyDataSetChanged. Rows keep their views in an AnswerMyListHolder set as the view tag.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevel.library.core.adapter.ImageAdapterBase;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;

import java.util.ArrayList;
import java.util.List;

public class AnswerMyListAdapter extends ImageAdapterBase {

	// List of items
	private List items;
	private Context context;

	public AnswerMyListAdapter(List menuItems,Context context) {
		super();
		items = menuItems;
		this.context=context;
	}
	/**
	 * Linear scan matching on questionId with equals; every question already in the list needs a
	 * non-null id.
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
				// Duplicates are removed from the caller's mItems itself, and i-- rechecks the
				// element that moved into index i. Example: items [Q1], mItems [Q1,Q2] leave
				// mItems [Q2] and items [Q2,Q1].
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
		AnswerMyListHolder holder;
		// A new row is inflated only when no recycled view is passed in; a recycled row already
		// carries its holder.
		if (convertView == null) {
			holder = new AnswerMyListHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.answer_main_list_myitem, null);
			holder.title = (TextView) convertView.findViewById(R.id.answer_main_list_item_title);
			holder.time = (TextView) convertView.findViewById(R.id.answer_main_list_item_time);
			holder.label=(TextView)convertView.findViewById(R.id.answer_main_list_item_label);
			holder.state=(TextView)convertView.findViewById(R.id.answer_main_list_item_state);
			
			convertView.setTag(holder);
		}else{
			// Get ViewHolder back to get fast access to the TextViews
			holder = (AnswerMyListHolder) convertView.getTag();
		}
		AnswerQuestion item = (AnswerQuestion) getItem(position);
		if (item != null) {
			holder.title.setText(item.getDescription());
			// The creation time must have at least ten characters, or substring throws.
			holder.time.setText(item.getCreateTime().substring(0,10));
			
			List<AnswerBean> answerbean = item.getAnswers();
			// Only the first answer decides the state: a non-null, non-empty answerId marks it
			// answered; no answers, an empty list, or an empty id mark it unanswered.
			if (answerbean != null && answerbean.size() > 0) {
				if (answerbean.get(0).getAnswerId() != null&& answerbean.get(0).getAnswerId().length() > 0) {
					// Every branch sets both text and colour, so a recycled row never keeps the
					// state of the question it showed before.
					holder.state.setText(R.string.answer_ok);
					holder.state.setTextColor(context.getResources().getColor(R.color.answerok));

				} else {
					holder.state.setText(R.string.answer_no);
					holder.state.setTextColor(context.getResources().getColor(R.color.answerno));
				}
			} else {
				holder.state.setText(R.string.answer_no);
				holder.state.setTextColor(context.getResources().getColor(R.color.answerno));
			}

			holder.label.setText(item.getSummary());
		}
		
		return convertView;
	}

}
