/*
 * On a pull to refresh, builds a refresh ScienceAnswerLoader for 5 items, anchored at the first
 * answer's createTime and filtered by the selected category. If the list has no rows, it shows a
 * no-data toast, ends the pull indicator and starts a new answer session for the selected category
 * instead. The selected category comes from the categoryList tag, used as an index into the
 * category adapter, and is null when the list or its adapter is absent. Nothing happens unless
 * activity.loadFinished is true.
 */
package com.lz.activity.qinghai.activity;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

class ScienceRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final ScienceAnswerActivity activity;

	ScienceRefreshListener(ScienceAnswerActivity answerActivity) {
		activity = answerActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		if (activity.loadFinished) {
			// The adapter is cast to HeaderViewListAdapter, so the list view must wrap its
			// adapter; the wrapped adapter holds the AnswerQuestion rows.
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) activity.listView.getAdapter();
			activity.pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel("");
			AnswerCategoryAdapter adapterCategory = null;
			if (activity.categoryList != null)
				adapterCategory = (AnswerCategoryAdapter) activity.categoryList.getAdapter();
			if (adapter != null && adapter.getWrappedAdapter() != null && !adapter.getWrappedAdapter().isEmpty()) {
				AnswerQuestion firstQuestion = (AnswerQuestion) adapter.getWrappedAdapter().getItem(0);
				if (activity.categoryList != null && adapterCategory != null) {
					// The tag index selects the category, and its categoryId filters the load.
					int cur_tag = Integer.parseInt(activity.categoryList.getTag().toString());
					Task task = new Task(new ScienceAnswerLoader(activity, ((AnswerCategory) adapterCategory.getItem(cur_tag))
							.getCategoryId(), ChannelLoadType.channel_refresh, 5,
							firstQuestion.getCreateTime()));
				} else {
					Task task = new Task(new ScienceAnswerLoader(activity, null, ChannelLoadType.channel_refresh,
							5, firstQuestion.getCreateTime()));
				}
			} else {
				ToastUtil.showToastRes(activity.context, R.string.noDatasError);
				activity.pullToRefreshView.onRefreshComplete();
				// Example: tag 2 selects the third category entry, and that entry's categoryId
				// seeds the new session.
				if (activity.categoryList != null && adapterCategory != null) {
					int cur_tag = Integer.parseInt(activity.categoryList.getTag().toString());
					activity.createAnswerSession(((AnswerCategory) adapterCategory.getItem(cur_tag)).getCategoryId());
				} else {
					// A null category id is used when there is no category list or adapter.
					activity.createAnswerSession(null);
				}
			}
		}
	}

}
