/*
 * On pull-down, fetches rows newer than the top row. While `fragment.loaded` is true, it passes
 * the first item's `getCreateTime()` as the cursor for a `channel_refresh` QuestionLoadTask. When
 * the list has no items, it ends the pull at once and tells the user no questions have been asked.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.adapter.AnswerMyListAdapter;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

class RefreshListener implements PullToRefreshBase.OnRefreshListener
{
	RefreshListener(QuestionTabFragment questionTabFragment) 
	{
		this.fragment=questionTabFragment;
	}

	final QuestionTabFragment fragment;
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) 
	{
		if(fragment.loaded){
			//刷新
			ListView listView=fragment.listView;
			AnswerMyListAdapter adapter=null;
			// The banner header makes the ListView wrap the adapter, so it is unwrapped here just
			// as in LoadMoreListener.
			if(listView.getAdapter() instanceof HeaderViewListAdapter)
			{
				HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
				adapter = (AnswerMyListAdapter)headerAdapter.getWrappedAdapter();
			}
			else
			{
				adapter = (AnswerMyListAdapter)listView.getAdapter();
			}
			
			if(adapter!=null && adapter.getCount()!=0)
			{
				AnswerQuestion item=(AnswerQuestion)adapter.getItem(0);
				new Task(new QuestionLoadTask(fragment,ChannelLoadType.channel_refresh,fragment.pageSize,item.getCreateTime()));
			}
			else
			{
				// No load task starts on this branch, so the refresh must be completed here or the
				// pull indicator would keep spinning.
				fragment.refreshList.onRefreshComplete();
				ToastUtil.showToastText(fragment.context,"你还没有提问过任何问题！");
			}
			
		}
	}
}
