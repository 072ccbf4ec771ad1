/*
 * Sets up the questions screen in onCreate: a four-column category grid inside a popup, a
 * pull-to-refresh list whose empty view is the reload button, and two background Tasks. One Task
 * loads the categories and the other loads the first answer page with no category.
 * createAnswerSession records the category and starts a loader for one page of PAGE_SIZE items.
 * reloadAnswers shows the loading view first, so it is already visible while that Task runs.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.service.Task;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

/**
 * 问答：已回答的问题，按分类（分类按钮打开分类弹窗）；下拉刷新较新的，列表到底加载较早的，
 * 没有问题时显示重新加载按钮；点击打开问题及专家回答
 */
public class ScienceAnswerActivity extends BackActionBarActivity implements View.OnClickListener {
	/** 每次加载列表的问题数 */
	static final int PAGE_SIZE = 10;

	/**
	 * Category grid, used as the popup's content rather than placed in the layout.
	 */
	GridView categoryList;

	PopupWindow categoryPopup;

	PullToRefreshListView pullToRefreshView;

	ListView listView;

	View loadingView;

	boolean loadFinished;

	/**
	 * Category of the most recent load; it is null for the first load started from onCreate.
	 */
	String lastCategoryId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.science_answer);
		showTitle(getString(R.string.science_answer));
		Button categoryButton = (Button) findViewById(R.id.btnScanCategory);
		categoryButton.setOnClickListener(this);
		categoryList = new GridView(context);
		categoryList.setNumColumns(4);
		categoryList.setOnItemClickListener(new CategoryItemClickListener(this, categoryButton));
		categoryPopup = new PopupWindow(categoryList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// Gives the popup a background; on older platforms a PopupWindow without one is not
		// dismissed by touches outside it.
		categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		pullToRefreshView = (PullToRefreshListView) findViewById(R.id.answer_list);
		pullToRefreshView.setOnRefreshListener(new ScienceRefreshListener(this));
		pullToRefreshView.setOnLastItemVisibleListener(new ScienceLoadMoreListener(this));
		// Item clicks go to the inner ListView, not to the pull-to-refresh wrapper.
		listView = pullToRefreshView.getRefreshableView();
		listView.setOnItemClickListener(new ScienceItemClickListener(this));
		View reloadButton = findViewById(R.id.answer_reload);
		reloadButton.setOnClickListener(new ReloadClickListener(this));
		// While the list's adapter is empty, the reload button is shown in place of the list.
		pullToRefreshView.setEmptyView(reloadButton);
		loadingView = findViewById(R.id.answer_loading);
		new Task(new CategoryLoadTask(this));
		// A null category loads the list without a category filter.
		createAnswerSession(null);
	}

	@Override
	public void onClick(View v) {
		// Only the category button registers this listener, so the popup always drops down below
		// that button.
		categoryPopup.showAsDropDown(v);
	}

	/**
	 * 重新加载分类categoryId的问题列表
	 */
	void createAnswerSession(String categoryId) {
		lastCategoryId = categoryId;
		// Each call starts a new Task for the first page of PAGE_SIZE answers; it does not cancel
		// a load that is already running.
		new Task(new ScienceAnswerLoader(this, categoryId, ChannelLoadType.channel_List, PAGE_SIZE, null));
	}

	/**
	 * 显示加载中，再加载
	 */
	void reloadAnswers(String categoryId) {
		// The view is made visible before the Task starts; nothing in this class hides it again.
		loadingView.setVisibility(View.VISIBLE);
		createAnswerSession(categoryId);
	}
}
