/*
 * Shows category names as buttons that cannot be clicked or focused. The adapter keeps one button
 * per position in views and hands back that same instance on every call. highlightItem recolours
 * the cached buttons directly, then asks the list to redraw.
 */
package com.lz.activity.qinghai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.view.AutoShrinkButton;

import java.util.ArrayList;
import java.util.List;

public class AnswerCategoryAdapter extends BaseAdapter {

	Context context;

	/**
	 * views.get(i) is used as the button for position i, whether in getView or in highlightItem.
	 */
	private ArrayList views;

	List categories;

	public AnswerCategoryAdapter(List categories, Context context) {
		super();
		this.context = context;
		views = new ArrayList();
		this.categories = categories;
	}

	/**
	 * Only buttons already created are recoloured. A selection outside that range leaves every
	 * button white with black text.
	 */
	public void highlightItem(int selection) {
		AutoShrinkButton article = null;
		for (int i = 0, len = views.size(); i < len; i++) {
			article = (AutoShrinkButton) views.get(i);
			if (i == selection) {
				article.setTextColor(Color.WHITE);
				article.setBackgroundColor(context.getResources().getColor(R.color.gridviewpopup_active));

			} else {
				article.setBackgroundColor(Color.WHITE);
				article.setTextColor(Color.BLACK);
			}
		}
		// Invalidating makes the list redraw with the new colours.
		this.notifyDataSetInvalidated();
	}

	public int getCount() {
		return categories.size();
	}

	public Object getItem(int position) {
		return categories.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AutoShrinkButton article = null;
		if (views.size() <= position) {
			article = new AutoShrinkButton(context);
			// With clicks and focus disabled on the button, the list row itself receives taps.
			article.setFocusable(false);
			article.setClickable(false);
			article.setBackgroundColor(Color.WHITE);
			article.setTextColor(Color.BLACK);
			views.add(article);
		} else {
			article = (AutoShrinkButton) views.get(position);
		}
		// The text is set on every call, so a renamed category shows its new name.
		article.setText(((AnswerCategory) categories.get(position)).getName());
		return article;
	}
}
