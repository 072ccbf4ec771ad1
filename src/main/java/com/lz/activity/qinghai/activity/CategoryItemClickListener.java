/*
 * Handles a pick in the category popup list. It shows the chosen category name on the button,
 * highlights that row, stores its position and starts a new answer session filtered by its
 * categoryId, then closes the popup if it is open.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.db.bean.AnswerCategory;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final ScienceAnswerActivity activity;
	final Button button;

	CategoryItemClickListener(ScienceAnswerActivity activity, Button btnScanCategory) {
		this.activity = activity;
		button = btnScanCategory;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AnswerCategoryAdapter adapter = (AnswerCategoryAdapter) parent.getAdapter();
		AnswerCategory listCategory = (AnswerCategory) adapter.getItem(position);
		button.setText(listCategory.getName());
		adapter.highlightItem(position);
		// The refresh and load-more listeners read this tag back as the index of the current
		// category in the category adapter.
		activity.categoryList.setTag(position);
		activity.createAnswerSession(listCategory.getCategoryId());
		if (activity.categoryPopup.isShowing())
			activity.categoryPopup.dismiss();
	}
}
