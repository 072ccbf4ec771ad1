/*
 * Handles taps on the category grid: the tapped item becomes the fragment's selected category, its
 * name is shown after the `answer_laber` string in the label, and the adapter highlights that
 * position.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.db.bean.AnswerCategory;

class CategoryClickListener implements AdapterView.OnItemClickListener
{
	CategoryClickListener(AskQuestionFragment askQuestionFragment)
	{
		fragment=askQuestionFragment;
	}
	
	final AskQuestionFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		AnswerCategoryAdapter adapter=(AnswerCategoryAdapter)parent.getAdapter();				
		// Later read by `submitQuestion`, and its categoryId is sent by SubmitQuestionTask.
		fragment.selectedCategory = (AnswerCategory) adapter.getItem(position);
		fragment.categoryLabel.setText(fragment.getString(R.string.answer_laber)+fragment.selectedCategory.getName());
		adapter.highlightItem(position);
	}
}
