/*
 * Loads the next page of questions when the last list row scrolls into view. It does this only
 * while `fragment.loaded` is true, using the last item's `getImageUrl()` as the cursor for a
 * `channel_LoadMore` QuestionLoadTask of `pageSize` rows.
 */
package com.lz.activity.qinghai.tabpage;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.adapter.AnswerMyListAdapter;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener
{
	LoadMoreListener(QuestionTabFragment questionTabFragment) 
	{
		this.fragment=questionTabFragment;
	}

	final QuestionTabFragment fragment;
	
	@Override
	public void onLastItemVisible() 
	{
		if(fragment.loaded)
		{
			ListView listView=fragment.listView;
			AnswerMyListAdapter adapter=null;
			// The banner added with `addHeaderView` makes the ListView wrap its adapter in a
			// HeaderViewListAdapter, so the AnswerMyListAdapter must be unwrapped first.
			if(listView.getAdapter() instanceof HeaderViewListAdapter)
			{
				HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
				adapter = (AnswerMyListAdapter)headerAdapter.getWrappedAdapter();
			}
			else
			{
				adapter = (AnswerMyListAdapter)listView.getAdapter();
			}
			int count=adapter.getCount();
			// `count-1` is the bottom row of the adapter, which excludes the header; with 10 rows
			// it is item 9.
			AnswerQuestion item=(AnswerQuestion)adapter.getItem(count-1);
			new Task(new QuestionLoadTask(fragment,ChannelLoadType.channel_LoadMore,fragment.pageSize,item.getImageUrl()));
		}
	}
}
