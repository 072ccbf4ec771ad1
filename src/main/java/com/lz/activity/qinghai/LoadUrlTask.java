/*
 * Runnable holding one WebView and one URL; run loads that URL into that WebView.
 */
package com.lz.activity.qinghai;

import android.webkit.WebView;

class LoadUrlTask implements Runnable {
	final MyWebVeiw activity;

	WebView webView;

	String url;

	public LoadUrlTask(MyWebVeiw activity, WebView webView, String url) {
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}

	public void run() {
		this.webView.loadUrl(this.url);
	}
}
