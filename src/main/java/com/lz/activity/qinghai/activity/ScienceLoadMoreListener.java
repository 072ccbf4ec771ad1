/*
 * When the last answer row becomes visible, builds a load-more ScienceAnswerLoader for 5 more
 * items, anchored at the last row's getImageUrl value and filtered by the selected category. The
 * selected category is the entry of the category adapter at the index kept in the categoryList
 * tag. An empty list only ends the pull indicator.
 */
package com.lz.activity.qinghai.activity;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

class ScienceLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final ScienceAnswerActivity activity;

	ScienceLoadMoreListener(ScienceAnswerActivity answerActivity) {
		activity = answerActivity;
	}

	@Override
	public void onLastItemVisible() {
		if (activity.loadFinished) {
			AnswerCategoryAdapter adapterCategory = null;
			if (activity.categoryList != null)
				adapterCategory = (AnswerCategoryAdapter) activity.categoryList.getAdapter();
			activity.pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel("");
			HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) activity.listView.getAdapter();
			if (activity.listView.getAdapter() == null || wrappedAdapter.getWrappedAdapter().isEmpty()) {
				activity.pullToRefreshView.onRefreshComplete();
			} else {
				// getCount() - 1 is the index of the last row; for 12 rows it reads row 11.
				AnswerQuestion lastQuestion = (AnswerQuestion) wrappedAdapter.getWrappedAdapter().getItem(
						wrappedAdapter.getWrappedAdapter().getCount() - 1);
				if (activity.categoryList != null && adapterCategory != null) {
					// The tag is an Object, so it is parsed from its text. A value of 0 picks the
					// head entry that CategoryLoadTask inserts, and a pick in the popup stores its
					// own position.
					int cur_tag = Integer.parseInt(activity.categoryList.getTag().toString());
					Task task = new Task(new ScienceAnswerLoader(activity, ((AnswerCategory) adapterCategory.getItem(cur_tag))
							.getCategoryId(), ChannelLoadType.channel_LoadMore, 5,
							lastQuestion.getImageUrl()));
				} else {
					// With no category adapter the load runs with a null category id.
					Task task = new Task(new ScienceAnswerLoader(activity, null, ChannelLoadType.channel_LoadMore,
							5, lastQuestion.getImageUrl()));
				}
			}
		}
	}

}
