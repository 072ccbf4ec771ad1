/*
 * Hosts the news channel tabs: a ViewPager fed by ChannelPagerAdapter, a TabPageIndicator bound to
 * it, and left and right arrows whose visibility follows the indicator's scroll state. The view is
 * inflated with the StyledIndicators theme each time onCreateView runs. A connectivity receiver is
 * registered in onResume and unregistered in onPause, and a ChannelLoadTask for the channel titles
 * in titleData is built only while none are present.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renbevel.library.core.util.FragmentCache;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.tabpage.BaseTabFragment;
import com.lz.activity.qinghai.view.TabPageIndicator;

import java.util.ArrayList;

public class NewsMainFragment extends BaseTabFragment {
    ImageView leftArrow;
    ImageView rightArrow;

    ChannelPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    TabPageIndicator indicator;
    ArrayList titleData = null;
    /**
     * Set from titleData's size in onCreateView when titles exist, otherwise left unchanged.
     */
    private int pageCount = 0;
    private FrameLayout indicatorLayout = null;
    private ChannelLoadTask titleLoader = null;
    /**
     * Created once per fragment so the same instance is registered in onResume and unregistered in
     * onPause; the two calls must stay paired, since unregistering a receiver that is not
     * registered throws.
     */
    private BroadcastReceiver networkReceiver = new CmsChannelReceiver(this);
    FragmentCache cache = FragmentCache.getInstance();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }


    private View mainView;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // A themed clone of the inflater is used so the indicator layout picks up the
        // StyledIndicators style.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.StyledIndicators);
        LayoutInflater localInflater = inflater.cloneInContext(themedContext);
        mainView = localInflater.inflate(R.layout.newsmain_fragment, container, false);
        if (titleData != null && titleData.size() > 0) {
            pageCount = titleData.size();
        }
        leftArrow = (ImageView) (mainView.findViewById(R.id.imageleft));
        rightArrow = (ImageView) (mainView.findViewById(R.id.imageright));
        indicatorLayout = (FrameLayout) (mainView
                .findViewById(R.id.tabpageIndictorLayout));
        pagerAdapter = new ChannelPagerAdapter(this,
                getChildFragmentManager());

        viewPager = ((ViewPager) mainView.findViewById(R.id.pager));
        viewPager.setAdapter(pagerAdapter);

        indicator = (TabPageIndicator) mainView.findViewById(R.id.indicator);

        indicator.setOnTouchListener(new IndicatorTouchListener(this));

        indicator.setOnScrollStopListner(new IndicatorScrollListener(this));
        // Any pending indicator scroll is cancelled before the pager is attached.
        indicator.cancelScroll();
        indicator.setViewPager(viewPager);

        indicator.setOnPageChangeListener(new PageChangeListener(this));


        // The right arrow scrolls the indicator through scrollByArrow; the left arrow uses a
        // separate CmsOwnerClickListener.
        rightArrow.setOnClickListener(new TabArrowClickListener(this));
        leftArrow.setOnClickListener(new CmsOwnerClickListener(this));
        return mainView;
    }


    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(networkReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(networkReceiver, filter);
        // The loader is built only when no titles are held, so titles kept from an earlier load
        // are not fetched again.
        if (titleData == null || titleData.size() == 0) {
            titleLoader = new ChannelLoadTask(this, getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // 如果是前一个activity内存不够时自动回收，则保存上一次的tab项数据
        if (titleData != null && titleData.size() > 0)
            savedInstanceState.putParcelableArrayList("titleData", titleData);
    }

}
