/*
 * Loads a news channel's article list and shows it in a pull-to-refresh list, plus a top-news
 * gallery. BaseLoadTask picks the path. A first list load runs loadCache then loadData on its own
 * thread and posts two messages. Any other load runs loadData in doInBackground and posts once.
 * LoadHandler then calls onUpdate on the handler thread, and onResult for the final message. The
 * fields are shared between the loading thread and those callbacks.
 */
package com.lz.activity.qinghai.c;

import android.content.Context;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lz.activity.qinghai.R;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.adapter.NewsListAdapter;
import com.lz.activity.qinghai.db.QingChannelNewsManager;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.protocol.ChannelNewsProtocol;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

import java.util.ArrayList;
import java.util.Map;

/**
 * 新闻列表的加载器
 * 
 */
public class ChannelNewsLoader extends BaseLoadTask {

	/**
	 * All fields are copied from the 8-element params array: 0 context, 1 channelId, 2 loadType, 3
	 * refreshView, 4 gallery, 5 index, 6 emptyView, 7 parentId.
	 */
	private ChannelLoadType loadType;
	private Context context;
	private String channelId;
	private PullToRefreshListView refreshView;
	private AutoGalleryWithViewPager gallery;
	/**
	 * Forwarded to GalleryLoadTask as the content type that gallery clicks put into the detail
	 * intent.
	 */
	private int index = 0;
	private ListView listView;
	private View emptyView;
	/**
	 * Key under which fetched news are stored and cached news are read back.
	 */
	private Long parentId = null;

	public ChannelNewsLoader(Object... params) {
		super(params);
	}
	@Override
	public Object loadCache(Object... params) {
		loadType = (ChannelLoadType) params[2];
		context = (Context) params[0];
		channelId = (String) params[1];
		refreshView = (PullToRefreshListView) params[3];
		gallery = (AutoGalleryWithViewPager) params[4];
		// Going through String.valueOf accepts either an Integer or a numeric String here.
		index = Integer.parseInt(String.valueOf(params[5]));
		emptyView = (View) params[6];
		parentId = (Long) params[7];
		// Only a first list load reads the database; this cached map is posted as phase 0 before
		// the network result.
		return loadType.equals(ChannelLoadType.channel_List)?QingChannelNewsManager.getInstance(context).getNewsMap(parentId):null;
	}
	@Override
	public Object loadData(Object... params) {
		Object result = null;
		context = (Context) params[0];
		channelId = (String) params[1];
		loadType = (ChannelLoadType) params[2];
		refreshView = (PullToRefreshListView) params[3];
		gallery = (AutoGalleryWithViewPager) params[4];
		index = Integer.parseInt(String.valueOf(params[5]));
		emptyView = (View) params[6];
		parentId = (Long) params[7];
		try {
			// The request URL is the configured base URL with channelId appended directly. A
			// response that is not a Map throws inside the try, so result stays null.
			result = (Map) RequestManager.getInstance().request(
					context,
					ServerManager.getServerConfig().getBaseUrl()
							+ channelId, ChannelNewsProtocol.getInstance(),
					null);
			// 新闻部分
			if (result != null) {
				ArrayList chNewsList = null;
				// Load-more pages are shown but not stored; only first loads and refreshes write
				// to the database.
				if(loadType.equals(ChannelLoadType.channel_List)||loadType.equals(ChannelLoadType.channel_refresh)){
					chNewsList = (ArrayList) ((Map) result).get("newChannelNewsSet");
					if (chNewsList!=null&&chNewsList.size()>0) {
						saveNews(chNewsList, parentId, context);
					}
				}
			}
		} catch (Exception e) {
			// Failures are only printed; if saving fails after a successful request, the fetched
			// map is still returned.
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onUpdate(Object result, int phase) {
		Map resultMap = (Map) result;
		// 根据是否请求成功判断刷新仪表是否应该隐藏,需要更有效的判断
		if (phase == 1) {
			refreshView.onRefreshComplete();
		}
		// Phase 0 carries cached data on a first list load, and the indicator is shown while the
		// network request runs.
		if (phase == 0
				&& loadType.equals(ChannelLoadType.channel_List)) {
			refreshView.setRefreshing(true);
		}
		// A null or incomplete result leaves the list as it is, so cached items shown in phase 0
		// survive a failed network load.
		if (resultMap != null && resultMap.get("newChannelNewsSet") != null) {
			listView = refreshView.getRefreshableView();
			ArrayList news = (ArrayList) resultMap.get("newChannelNewsSet");
			boolean listEmpty = news.size() == 0;
			if (!listEmpty) {
				if (resultMap != null
						&& resultMap.get("newChannelNewsSet_Top") != null) {
					ArrayList topnews = (ArrayList) resultMap
							.get("newChannelNewsSet_Top");
					// Order matters: GalleryLoadTask reads context, gallery, items, list view and
					// content type by these positions.
					Object[] galleryParameters = { context, gallery, topnews,
							listView, index };
					new GalleryLoadTask().execute(galleryParameters);
				}
				emptyView.setVisibility(View.GONE);
				// A first load replaces the adapter, so phase 1 data replaces what phase 0 showed
				// from the cache.
				if (loadType.equals(ChannelLoadType.channel_List)) {
					NewsListAdapter adapter = new NewsListAdapter(news,
							context);
					listView.setAdapter(adapter);
				} else if (loadType.equals(ChannelLoadType.channel_LoadMore)) {
					// A ListView with header or footer views wraps its adapter in
					// HeaderViewListAdapter, so it must be unwrapped to reach NewsListAdapter.
					if (listView.getAdapter() instanceof HeaderViewListAdapter)
						((NewsListAdapter) ((HeaderViewListAdapter) listView
								.getAdapter()).getWrappedAdapter())
								.addItems(news);
					else
						((NewsListAdapter) listView.getAdapter())
								.addItems(news);
				} else if (loadType.equals(ChannelLoadType.channel_refresh)) {

					if (listView.getAdapter() instanceof HeaderViewListAdapter)
						((NewsListAdapter) ((HeaderViewListAdapter) listView
								.getAdapter()).getWrappedAdapter())
								.mergeItems(news);
					else
						((NewsListAdapter) listView.getAdapter())
								.mergeItems(news);
				}
			}
		}
	}

	@Override
	public void onResult(Object result) {
		// 回调显示新闻列表
		Map resultMap = (Map) result;
		// Counts as empty when the map is null, lacks the news key, or holds an empty list.
		boolean listEmpty = (resultMap == null)
				|| (resultMap.get("newChannelNewsSet") == null)
				|| (((ArrayList) resultMap.get("newChannelNewsSet")).size() == 0);
		if (listEmpty) {
			emptyView.setVisibility(View.GONE);
			// The message depends on connectivity. Online, load-more and refresh each toast their
			// own message, and a first list load toasts nothing. Offline, every load type shows
			// the service error.
			if (NetworkUtils.isNetworkAvailable(context)) {
				if (loadType != null&& loadType.equals(ChannelLoadType.channel_LoadMore)) {
					// 没有更多新闻了
					ToastUtil.showToastRes(context,
							R.string.hasNoMoreDatasError);
				} else if (loadType != null&& loadType.equals(ChannelLoadType.channel_refresh)) {
					// 没有更新新闻
					ToastUtil
							.showToastText(context, "暂无更新，休息一会吧");
				}
			} else {
				// 网络异常
				ToastUtil.showToastRes(context, R.string.loadServiceDatasError);
			}
		}
	}
	
	/**
	 * Tags each item with the given type before saving it. The parentId passed in is the same key
	 * that getNewsMap later reads by.
	 */
	void saveNews(ArrayList newsList,Long type,Context context){
		for (Object obj : newsList) {
			QingChannelNews news = (QingChannelNews) obj;
			news.setType(type);
			QingChannelNewsManager.getInstance(context).save(news);
		}
	}

}
