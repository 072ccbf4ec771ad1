package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.db.bean.AnswerCategory;

/**
 * Applies a category choice: it updates the button label, the highlight, the stored index and the
 * answer session.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final ScienceAnswerActivity activity;
	final Button button;

	CategoryItemClickListener(ScienceAnswerActivity activity, Button btnScanCategory) {
		this.activity = activity;
		button = btnScanCategory;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		AnswerCategoryAdapter adapter = (AnswerCategoryAdapter) arg0.getAdapter();
		AnswerCategory listCategory = (AnswerCategory) adapter.getItem(arg2);
		button.setText(listCategory.getName());
		adapter.highlightItem(arg2);
		// The stored position is read back by the refresh and load-more listeners as the current
		// category.
		activity.categoryList.setTag(arg2);
		activity.createAnswerSession(listCategory.getCategoryId());
		// The popup is dismissed only when it is showing.
		if (activity.categoryPopup.isShowing())
			activity.categoryPopup.dismiss();
	}
}
