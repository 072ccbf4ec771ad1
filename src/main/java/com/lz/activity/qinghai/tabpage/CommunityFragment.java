/*
 * One page of the community pager. For a single CommunityareaTree, it shows a pull-to-refresh list
 * of notices under a banner header. newInstance puts the tree into the arguments, onCreate reads
 * it back, and bindTree can replace it later. onCreateView builds the view once and caches it; on
 * later calls it detaches the cached view from its old parent and returns it. The banner pager,
 * list, refresh and item-click listeners and both load tasks are each constructed with this
 * fragment.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.load.LoadMode;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.view.ChildViewpager;
import com.lz.activity.qinghai.view.DotView;

import java.net.URLEncoder;

public class CommunityFragment extends BaseTabFragment {
	CommunityareaTree tree;

	public static CommunityFragment newInstance(Long id, CommunityareaTree tree, int position) {
		String key = id + tree.getName() + (tree.getRemark()) + position;
		CommunityFragment f = new CommunityFragment();
		Bundle b = new Bundle();
		// The tree is stored as a Parcelable under the key community, which onCreate uses to read
		// it back.
		b.putParcelable("community", tree);
		f.setArguments(b);
		return f;
	}

	public CommunityareaTree getTree() {
		return tree;
	}

	/**
	 * The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
	 * +; for example, a b becomes a+b.
	 */
	String encodeUrl(String url) {
		return URLEncoder.encode(url);
	}

	ListView listView = null;
	/**
	 * Kept across view destruction, so each fragment instance builds its views and wires its
	 * listeners only once.
	 */
	private View cachedView = null;
	View loadingBar = null;
	PullToRefreshListView pullList = null;
	LinearLayout headerView;
	ChildViewpager bannerPager;
	/**
	 * Set only on the first view build; bindTree checks it for null to tell whether that build has
	 * happened.
	 */
	Context activityContext;
	DotView dotView;

	/**
	 * Rebinding starts both loads again for the new tree; a page not shown yet has no context for them,
	 * and onCreateView starts them.
	 */
	public void bindTree(CommunityareaTree tree) {
		this.tree = tree;
		if (activityContext == null) return;
		new Task(new ServiceChannelLoadTask(this));
		new Task(new NoticeLoadTask(this, LoadMode.load_default, tree.getName() + "", "", "20"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			tree = (CommunityareaTree) getArguments().getParcelable("community");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A View can have only one parent. The cached view is removed from the container it was
		// last shown in before it is returned for the new one.
		if (cachedView != null) {
			ViewGroup parent = (ViewGroup) cachedView.getParent();
			if (parent != null)
				parent.removeView(cachedView);
			Logger.debug("doin: view");
		} else {
			cachedView = LayoutInflater.from(getActivity())
					.inflate(R.layout.fragment_item_list, container, false);
			activityContext = this.getActivity();
			loadingBar = cachedView.findViewById(R.id.loading_barlist);
			pullList = (PullToRefreshListView) cachedView.findViewById(R.id.newschannel_list);
			listView = pullList.getRefreshableView();
			headerView = (LinearLayout) LayoutInflater.from(activityContext).inflate(
					R.layout.nj_community_lsheader, null);
			bannerPager = (ChildViewpager) headerView.findViewById(R.id.viewpager);
			// The outer ViewPager is looked up in the container and handed to the banner pager
			// only when it is found there.
			if (container != null && container.findViewById(R.id.ViewPager) != null) {
				bannerPager.setmPager((ViewPager) container.findViewById(R.id.ViewPager));
			}
			dotView = (DotView) headerView.findViewById(R.id.qinghaibeauty_dotview);
			dotView.setColorNoselector(R.color.sub_textselectorcolor);

			bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
			// The header is added as a non-selectable row, so it takes a list position ahead of
			// the first notice.
			listView.addHeaderView(headerView, null, false);

			pullList.setOnLastItemVisibleListener(new NoticeLoadMoreListener(this));
			pullList.setOnRefreshListener(new NoticeRefreshListener(this));
			listView.setOnItemClickListener(new NoticeItemClickListener(this));

			new Task(new ServiceChannelLoadTask(this));
			// These are the same two loads that bindTree hands to new Tasks when the tree changes
			// after the view exists.
			new Task(new NoticeLoadTask(this, LoadMode.load_default, tree.getName() + "", "", "20"));
		}
		return cachedView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
