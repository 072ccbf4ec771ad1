/*
 * Fetches one page of science answers and puts it into the activity's pull-to-refresh list. The
 * channel picks one of three modes: a first list load, a refresh for newer items, or a load-more
 * for older ones. Each mode fills a '#' URL template and calls RequestManager with
 * AnswerQuestionParser. It then returns rows read from AnswerQuestionManager after that call.
 * onFinish ends the refresh and sets a new adapter for a first load, or appends or prepends rows
 * for the other modes.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.StringUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.adapter.AnswerListAdapter;
import com.lz.activity.qinghai.db.AnswerQuestionManager;
import com.lz.activity.qinghai.protocol.AnswerQuestionParser;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class ScienceAnswerLoader implements TaskCallback {
    private int pageSize = 0;
    final ScienceAnswerActivity activity;
    /**
     * The server base address is read once, when the loader is built.
     */
    private String baseUrl = ServerManager.getServerConfig().getScienceAnswerAddress();
    private String categoryId;
    ChannelLoadType channel;
    private String keyword;
    ScienceAnswerLoader(ScienceAnswerActivity activity, String categoryId, ChannelLoadType channel, int pageSize, String keyword){
        this.activity = activity;
        this.categoryId = categoryId;
        this.channel = channel;
        this.pageSize = pageSize;
        this.keyword = keyword;
        // Marks a load as running; onFinish sets the flag back to true.
        this.activity.loadFinished = false;
    }
    @Override
    public Object execute() {
        String url;
        List list = new ArrayList();
        if (this.channel.equals(ChannelLoadType.channel_List)) {
            list.add(Integer.toString(this.pageSize));
            if (StringUtils.isBlank(this.categoryId)) {
                list.add("");
            } else {
                list.add(this.categoryId);
            }
            // The template has two '#' markers for two values, page size then category. A blank
            // category is sent as an empty string.
            url = FileUtils.fillPlaceholders(this.baseUrl + "/client/question/queryQuestionsAction.action?state=2&start=&size=#&categoryId=#", list);
            RequestManager.getInstance().request(this.activity.context, url, AnswerQuestionParser.getInstance(), list);
            // Reads the stored rows for this page size and category after the request call
            // returns.
            return AnswerQuestionManager.getInstance(this.activity.context).queryByCategoryId(this.pageSize, this.categoryId);
        } else if (this.channel.equals(ChannelLoadType.channel_refresh)) {
            // The keyword is URL-encoded and fills the start marker. The same raw keyword is
            // passed to queryUpdatedAfter below.
            list.add(URLEncoder.encode(this.keyword));
            list.add(Integer.toString(this.pageSize));
            if (StringUtils.isBlank(this.categoryId)) {
                list.add("");
            } else {
                list.add(this.categoryId);
            }
            list.add(this.categoryId);
            url = FileUtils.fillPlaceholders(this.baseUrl + "/client/question/queryQuestionsRefreshAction.action?state=2&start=#&size=#&categoryId=#", list);
            RequestManager.getInstance().request(this.activity.context, url, AnswerQuestionParser.getInstance(), list);
            return AnswerQuestionManager.getInstance(this.activity.context).queryUpdatedAfter(this.keyword, this.pageSize, this.categoryId);
        } else if (!this.channel.equals(ChannelLoadType.channel_LoadMore)) {
            return null;
        } else {
            // Load-more uses the same three values as refresh: the encoded keyword, the page size
            // and the category or an empty string.
            list.add(URLEncoder.encode(this.keyword));
            list.add(Integer.toString(this.pageSize));
            if (StringUtils.isBlank(this.categoryId)) {
                list.add("");
            } else {
                list.add(this.categoryId);
            }
            // For example, keyword "x", page size 20 and category "5" give
            // start=x&size=20&categoryId=5.
            url = FileUtils.fillPlaceholders(this.baseUrl + "/client/question/queryQuestionsMoreAction.action?state=2&start=#&size=#&categoryId=#", list);
            RequestManager.getInstance().request(this.activity.context, url, AnswerQuestionParser.getInstance(), list);
            // onFinish appends these rows to the end of the list.
            return AnswerQuestionManager.getInstance(this.activity.context).queryCreatedBefore(this.keyword, this.pageSize, this.categoryId);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
	public void onFinish(Task task) {
        List list = (List) task.getResult();
        // The refresh indicator and the loading view are cleared for every result, including a
        // null or empty one.
        this.activity.pullToRefreshView.onRefreshComplete();
        this.activity.loadFinished = true;
        // Takes the inner ListView from the pull-to-refresh wrapper on every finish.
        this.activity.listView = this.activity.pullToRefreshView.getRefreshableView();
        if (this.channel.equals(ChannelLoadType.channel_List)) {
            // A first load always replaces the adapter, even when the list is null or empty. The
            // branches below only add to the existing adapter.
            this.activity.listView.setAdapter(new AnswerListAdapter(list, this.activity.context));
        }
        this.activity.loadingView.setVisibility(View.GONE);
        if (list != null && list.size() != 0) {
            AnswerListAdapter adapter;
            if (this.channel.equals(ChannelLoadType.channel_LoadMore)) {
                // Once header or footer views are added, ListView wraps its adapter in a
                // HeaderViewListAdapter, so the real AnswerListAdapter is unwrapped first.
                if (this.activity.listView.getAdapter() instanceof HeaderViewListAdapter) {
                    ((AnswerListAdapter) ((HeaderViewListAdapter) this.activity.listView.getAdapter()).getWrappedAdapter()).addItems(list);
                } else {
                    adapter = (AnswerListAdapter) this.activity.listView.getAdapter();
                    adapter.addItems(list);
                }
            } else if (this.channel.equals(ChannelLoadType.channel_refresh)) {
                // Refresh results are prepended at the top, while load-more results are appended
                // at the bottom.
                if (this.activity.listView.getAdapter() instanceof HeaderViewListAdapter) {
                    ((AnswerListAdapter) ((HeaderViewListAdapter) this.activity.listView.getAdapter()).getWrappedAdapter()).prependItems(list);
                } else {
                    adapter = (AnswerListAdapter) this.activity.listView.getAdapter();
                    adapter.prependItems(list);
                }
            }
        }
    }
}
