/*
 * Hosts the community tabs: a TabPageIndicator over a ViewPager, an add button that opens
 * AddSubCommunityActivity, and an image shown when no community is checked. onCreateView only
 * builds the views. Each onResume builds or refreshes the pager adapter by passing a
 * TabUpdateRunnable to the activity's runOnUiThread.
 */
package com.lz.activity.qinghai.tabpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.viewpagerindicator.TabPageIndicator;
import com.lz.activity.qinghai.R;

public class CommunityTabFragment extends BaseTabFragment {
	ViewPager viewPager;// 视图切换
	TabPageIndicator tabIndicator;// 顶部的tab
	private Button addButton;
	ImageView noImage = null;

	@SuppressLint("WrongViewCast")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating through a ContextThemeWrapper applies the StyledIndicators theme to this
		// layout only.
		ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, R.style.StyledIndicators);
		rootView = inflater.cloneInContext(contextWrapper).inflate(R.layout.tab_communityfrag, null);

		tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tabpageIndictorLayout);
		viewPager = (ViewPager) rootView.findViewById(R.id.ViewPager);
		addButton = (Button) rootView.findViewById(R.id.addbutton);
		addButton.setOnClickListener(new AddSubCommunityClickListener(this));
		noImage=(ImageView) rootView.findViewById(R.id.noimage);
		noImage.setVisibility(View.GONE);//默认情况下都是不可见的
		// A tag of true means the empty-state image has not been shown yet. TabUpdateRunnable sets
		// it to false after showing the image.
		noImage.setTag(true);
		noImage.setOnClickListener(new HideImageClickListener(this));
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs on the UI thread, where runOnUiThread runs the action at once, so the tabs
		// are refreshed before onResume returns. context must be an Activity for the cast to work.
		Log.i(" Tab Frag onResume", "dfasdfadsfas");
		((Activity)context).runOnUiThread(new TabUpdateRunnable(this));
	}
}
