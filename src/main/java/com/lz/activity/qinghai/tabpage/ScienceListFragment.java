/*
 * Shows the science-dynamics list as a pull-to-refresh list with an auto-scrolling banner header.
 * The view is built once and kept. Listeners are attached for row taps, pull-down refresh and
 * reaching the last item, and a ChannelLoader task loads the first page of pageSize items.
 */
package com.lz.activity.qinghai.tabpage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

/** 科技动态列表的Fragment */
public class ScienceListFragment extends BaseTabFragment {

	ListView listView = null;

	private View cachedView = null;

	PullToRefreshListView pullList = null;
	View loadingBar = null;
	int pageSize = 10;
	private AutoGalleryWithViewPager banner;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On later calls the cached view is detached from its old parent and returned as is, and
		// no new load starts.
		if (cachedView != null) {
			ViewGroup parentView = (ViewGroup) cachedView.getParent();
			if (parentView != null) {
				parentView.removeView(cachedView);
			}
			Logger.debug("doin: view");
			return cachedView;
		} else {
			cachedView = LayoutInflater.from(getActivity()).inflate(
					R.layout.fragment_item_list, container, false);
			loadingBar = cachedView.findViewById(R.id.loading_barlist);

			pullList = (PullToRefreshListView) cachedView
					.findViewById(R.id.newschannel_list);
			listView = pullList.getRefreshableView();
			banner = new AutoGalleryWithViewPager(context);
			// When the container holds a view with id pager, it is handed to the banner as its
			// ViewPager.
			if (null != container && container.findViewById(R.id.pager) != null) {
				banner.setmPager((ViewPager) container.findViewById(R.id.pager));

			}
			// The header is added before any adapter, so the listeners later find the adapter
			// wrapped in a HeaderViewListAdapter and unwrap it.
			listView.addHeaderView(banner);
			listView.setOnItemClickListener(new ScienceItemClickListener(this));
			pullList.setOnRefreshListener(new ScienceRefreshListener(this));
			pullList.setOnLastItemVisibleListener(new ScienceLoadMoreListener(this));
			new Task(new ChannelLoader(this,
					pageSize, ChannelLoadType.channel_List, null));
			return cachedView;
		}
	}

}
