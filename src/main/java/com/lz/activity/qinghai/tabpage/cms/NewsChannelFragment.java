/*
 * Shows one news channel as a pull-to-refresh list with an auto-scrolling gallery header.
 * Instances are cached by channel id, name and position, and the root view is built once and
 * reused. Every load goes through startLoad, which hands the URL, load type and the fragment's
 * views to ChannelNewsLoader; loadFirstPage, LoadMoreListener and RefreshListener build the three
 * kinds of URL.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.util.FragmentCache;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.c.ChannelNewsLoader;
import com.lz.activity.qinghai.tabpage.BaseTabFragment;

import java.util.ArrayList;

public class NewsChannelFragment extends BaseTabFragment {
    Long channelId;
    String channelName;

    public static NewsChannelFragment getInstance(Long id, String name, int position) {
        // The key joins the values as text, for example id 5, name "News" and position 2 give
        // "5News2"; position is used only here and is not stored in the arguments.
        String key = id + name + position;
        Logger.debug("URLCMS:" + key);

        NewsChannelFragment f = (NewsChannelFragment) FragmentCache
                .getInstance().get(key);
        if (f == null) {
            f = new NewsChannelFragment();
            Bundle args = new Bundle();
            args.putLong("channelId", id);
            args.putString("name", name);
            f.setArguments(args);
            FragmentCache.getInstance().put(key, f);

            return f;
        } else {
            return f;
        }

    }

    /**
     * Synchronized on the fragment; ChannelNewsLoader receives the same array in its constructor
     * and in execute, so the element order must match what it reads.
     */
    final synchronized void startLoad(String url, ChannelLoadType loadType) {
        Object[] params = new Object[]{activityContext, url,
                loadType, pullListView, galleryView, 1, loadingBar, channelId};
        new ChannelNewsLoader(params).execute(params);
    }

    ListView listView = null;
    private View cachedView = null;
    Context activityContext;
    PullToRefreshListView pullListView = null;
    private View loadingBar = null;
    private AutoGalleryWithViewPager galleryView;

    public void loadFirstPage() {
        ArrayList<String> params = new ArrayList<String>();
        params.add(Long.toString(channelId));
        params.add("15");
        // The template ends in start= with no placeholder, so the first page request carries no
        // start cursor.
        params.add("");
        String url = com.renbevel.library.core.util.FileUtils.fillPlaceholders(
                "/client/queryNewsesAction.action?channelId=#&size=#&start=", params);
        startLoad(url, ChannelLoadType.channel_List);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            Bundle args = getArguments();
            // getLong returns 0 when the argument is absent; fragments made by getInstance always
            // set it.
            this.channelId = args.getLong("channelId");
            this.channelName = args.getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        if (cachedView != null) {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if (parent != null) {
                parent.removeView(cachedView);
            }
            Logger.debug("doin: view");
        } else {
            cachedView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_item_list, container, false);
            activityContext = getActivity();
            loadingBar = cachedView.findViewById(R.id.loading_barlist);
            pullListView = (PullToRefreshListView) cachedView.findViewById(R.id.newschannel_list);
            listView = pullListView.getRefreshableView();
            galleryView = new AutoGalleryWithViewPager(activityContext);
            // The gallery is linked to the enclosing ViewPager only when the container holds a
            // view with id pager.
            if (container != null && container.findViewById(R.id.pager) != null) {
                galleryView.setmPager((ViewPager) container.findViewById(R.id.pager));
            }
            // The header is added before any adapter is set, which is why the listeners later see
            // the list's adapter as a HeaderViewListAdapter.
            listView.addHeaderView(galleryView);
            pullListView.setOnLastItemVisibleListener(new LoadMoreListener(this));
            pullListView.setOnRefreshListener(new RefreshListener(this));
            listView.setOnItemClickListener(new NewsItemClickListener(this));
            // The first page loads only when the view is first built; a reused view keeps its
            // rows.
            this.loadFirstPage();
        }


        return cachedView;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


}
