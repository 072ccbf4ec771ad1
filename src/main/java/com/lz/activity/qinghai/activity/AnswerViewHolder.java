/*
 * Caches the four views of one answer row so AnswerDetailAdapter can refill a recycled row without
 * looking them up again.
 */
package com.lz.activity.qinghai.activity;

import android.webkit.WebView;
import android.widget.TextView;

class AnswerViewHolder {
    final AnswerDetailAdapter adapter;
    TextView name;
    TextView time;
    TextView type;
    WebView webView;
    AnswerViewHolder(AnswerDetailAdapter adapter){
    	this.adapter = adapter;
    }
}
