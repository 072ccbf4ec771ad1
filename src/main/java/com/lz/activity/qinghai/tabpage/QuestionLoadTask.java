/*
 * Loads the user's questions for QuestionTabFragment in one of three modes set by channel: a first
 * page, a pull-down refresh newer than an anchor item, or a load-more older than it. execute
 * builds a request URL from a template and params, lets AnswerQuestionParser take the response,
 * then reads rows back from AnswerQuestionManager for the account. onFinish ends the refresh
 * state, installs a new adapter for the first page, and appends or prepends later results.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.renbevel.library.social.qq.QQLoginHelper;
import com.lz.activity.qinghai.adapter.AnswerMyListAdapter;
import com.lz.activity.qinghai.db.AnswerQuestionManager;
import com.lz.activity.qinghai.protocol.AnswerQuestionParser;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题加载数据类
 */
class QuestionLoadTask implements TaskCallback{

	final QuestionTabFragment owner;
	ChannelLoadType channel;
	private String anchorId; // 锚点项ID
	private int page = 0;
	private String baseUrl = ServerManager.getServerConfig().getScienceAnswerAddress();
	private String loginStyle;

	QuestionLoadTask(final QuestionTabFragment owner, ChannelLoadType channel,
		int page, String id) {
		this.owner = owner;
		// Read once when the task is built and sent as the userType value.
		this.loginStyle = Integer.toString(PrefsUtil.getInt("cache_preference", owner.context,"login_style"));
		this.channel = channel;
		this.page = page;
		this.anchorId = id;
		// Clearing loaded before the task runs marks a load in progress until onFinish sets it
		// back.
		owner.loaded = false;
	}
	
	@Override
	public Object execute() {
		
		String url = null;
		List refreshItems = null;
		List<String> params = new ArrayList<String>();
		String account = QQLoginHelper.getAccount(owner.context);
		QuestionTabFragment.lastAccount=account;
		if (channel.equals(ChannelLoadType.channel_List)) {
			// params match the template's '#' marks in order and number: three here (page,
			// account, login style), four in the other modes with the encoded anchor first.
			params.add(Integer.toString(page));
			params.add(account);
			params.add(loginStyle);
			url = com.renbevel.library.core.util.FileUtils
					.fillPlaceholders(
							baseUrl
									+ "/client/question/queryQuestionsAction.action?state=&start=&size=#&categoryId=&account=#&userType=#",
							params);
			// The request's return value is not used; the list returned is the
			// AnswerQuestionManager query for this page and account.
			RequestManager.getInstance().request(owner.context, url, AnswerQuestionParser.getInstance(), params);
			refreshItems = AnswerQuestionManager.getInstance(owner.context).queryByAccount(page,account);
		}
		// 如果加载操作是下拉刷新
		else if (channel.equals(ChannelLoadType.channel_refresh)) {
			params.add(owner.urlEncode(anchorId));
			params.add(Integer.toString(page));
			params.add(account);
			params.add(loginStyle);
			url = com.renbevel.library.core.util.FileUtils
					.fillPlaceholders(
							baseUrl
									+ "/client/question/queryQuestionsRefreshAction.action?state=&start=#&size=#&categoryId=&account=#&userType=#",
							params);
			
			RequestManager.getInstance().request(owner.context, url, AnswerQuestionParser.getInstance(), params);
			refreshItems = AnswerQuestionManager.getInstance(owner.context).queryByAccountUpdatedAfter(anchorId,page,account);
		}
		else if (channel.equals(ChannelLoadType.channel_LoadMore)) {
			params.add(owner.urlEncode(anchorId));
			params.add(Integer.toString(page));
			params.add(account);
			params.add(loginStyle);
			url = com.renbevel.library.core.util.FileUtils.fillPlaceholders(
							baseUrl + "/client/question/queryQuestionsMoreAction.action?state=&start=#&size=#&categoryId=&account=#&userType=#",
							params);
			RequestManager.getInstance().request(owner.context, url, AnswerQuestionParser.getInstance(), params);
			// Load-more asks for items created before the anchor and refresh for items updated
			// after it; any other channel leaves url and the result null.
			refreshItems = AnswerQuestionManager.getInstance(owner.context).queryByAccountCreatedBefore(anchorId,page,account);
		}
		Logger.debug("MyanswerUrl:" + url);
		return refreshItems;
	}
	
	@Override
	public void onFinish(Task task) {
		List items = (List)task.getResult();
		// The refresh state is reset first, so the spinner stops even when nothing came back.
		owner.refreshList.onRefreshComplete();
		owner.loaded = true;
		owner.listView = owner.refreshList.getRefreshableView();
		// Only the first-page mode replaces the adapter, and its items, even if empty, become the
		// whole list.
		if (channel.equals(ChannelLoadType.channel_List)) {
			 AnswerMyListAdapter adapter = new AnswerMyListAdapter(items,owner.context);
			owner.listView.setAdapter(adapter);
		}
		owner.loadingBar.setVisibility(View.GONE);
		// Null or empty results end in a toast for each mode; only the first-page case returns
		// early.
		if (items == null || items.size() == 0) {
			if (channel.equals(ChannelLoadType.channel_List)) {
				ToastUtil.showToastText(owner.context, "你还没有提问过任何问题！");
				return;
			} else if (channel.equals(ChannelLoadType.channel_LoadMore)) {
				ToastUtil.showToastText(owner.context, "问题已经全部加载完毕！");
			} else {
				ToastUtil.showToastText(owner.context, "问题已经是最新的！");
			}
		} else {
			if (channel.equals(ChannelLoadType.channel_LoadMore)) {
				// With header views the ListView wraps AnswerMyListAdapter, so it is unwrapped
				// first; load-more appends and refresh prepends.
				if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
					AnswerMyListAdapter adapter = (AnswerMyListAdapter) ((HeaderViewListAdapter) owner.listView
							.getAdapter()).getWrappedAdapter();
					adapter.addItems(items);
				} else {
					AnswerMyListAdapter adapter = (AnswerMyListAdapter) owner.listView
							.getAdapter();
					adapter.addItems(items);
				}
			} else if (channel.equals(ChannelLoadType.channel_refresh)) {
				if (owner.listView.getAdapter() instanceof HeaderViewListAdapter) {
					AnswerMyListAdapter adapter = (AnswerMyListAdapter) ((HeaderViewListAdapter) owner.listView
							.getAdapter()).getWrappedAdapter();
					adapter.prependItems(items);
				} else {
					AnswerMyListAdapter adapter = (AnswerMyListAdapter) owner.listView
							.getAdapter();
					adapter.prependItems(items);
				}
			}
		}
	}
}
