/*
 * Hosts the More tab: a list of four menu entries whose second label gets the cache size from
 * MoreMenuTask and is replaced by CacheClearHandler after a clear. Taps go to
 * MoreItemClickListener, which swaps the favourites and about sub-pages into this page's layout
 * through fragmentManager. It keeps those sub-pages in the two fields so they can be reused.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lz.activity.qinghai.R;

/**
 * 更多
 */
public class MoreFragment extends BaseTabFragment {
    ListView listView;

    Context activityContext;
    FragmentManager fragmentManager;
    /**
     * A label's position in this array is the row position that MoreItemClickListener switches on,
     * so reordering it changes what each row does.
     */
    String[] menuItems = { "我的收藏", "清理缓存", "检查更新", "关于" };

    FavouriteFragment favouriteFragment = null;
    AboutUsFragment aboutFragment = null;

    public MoreFragment(FragmentManager f) {
        fragmentManager = f;
    }

    /** Used when the activity restores the page: it then swaps sub-pages in its own manager. */
    public MoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces any manager given to the constructor, so clicks use the manager this
        // fragment is attached to.
        fragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activityContext = getActivity();
        rootView = LayoutInflater.from(activityContext).inflate(R.layout.listview_only,
                null);

        listView = (ListView) rootView.findViewById(R.id.qinghai_listview);
        listView.setDivider(activityContext.getResources().getDrawable(R.drawable.line));
        listView.setCacheColorHint(Color.TRANSPARENT);
        // The adapter is set only when the task finishes, after the click listener below is
        // already in place.
        new MoreMenuTask(this).execute();
        listView.setOnItemClickListener(new MoreItemClickListener(this));
        return rootView;
    }

}
