/*
 * Feeds a list of expert answers to a ListView, one row per AnswerBean, showing the name, type,
 * update time and the answer body rendered as HTML in a WebView. Rows are recycled through an
 * AnswerViewHolder kept as the view tag. The owning activity configures each WebView once, when
 * its row is first inflated, and also wraps the raw content into an HTML page.
 */
package com.lz.activity.qinghai.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.AnswerBean;

import java.util.List;

class AnswerDetailAdapter extends BaseAdapter {
    final Answer_DetailActivity activity;
    private Context context;
    private List items;
    AnswerDetailAdapter(Answer_DetailActivity activity, List list, Context context){
    	super();
    	this.activity = activity;
    	this.items = list;
    	this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is not reached before data is set.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return (long) position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		AnswerViewHolder holder;
        // Only a fresh row is inflated and has its views looked up and its WebView configured. A
        // recycled row brings its holder in its tag, and its WebView keeps the settings it already
        // has.
        if (convertView == null) {
        	holder = new AnswerViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.answer_detail_listitem, null);
            holder.name = (TextView) convertView.findViewById(R.id.expert_name);
            holder.time = (TextView) convertView.findViewById(R.id.expert_time);
            holder.type = (TextView) convertView.findViewById(R.id.expert_type);
            holder.webView = (WebView) convertView.findViewById(R.id.expert_webview);
            activity.configureWebView(holder.webView);
            convertView.setTag(holder);
        } else {
        	holder = (AnswerViewHolder) convertView.getTag();
        }
        AnswerBean answerBean = (AnswerBean) getItem(position);
        holder.name.setText(answerBean.getExpertName());
        holder.type.setText(answerBean.getExpertType());
        holder.time.setText(answerBean.getUpdateTime());
        // Loads the HTML with no base URL and utf-8 encoding; the last argument is the history
        // URL.
        holder.webView.loadDataWithBaseURL(null, activity.buildHtml(answerBean.getContent()), "text/html", "utf-8", "");
        holder.webView.loadDataWithBaseURL(null, activity.buildHtml(answerBean.getContent()), "text/html", "utf-8", "");
        return convertView;
    }
}
