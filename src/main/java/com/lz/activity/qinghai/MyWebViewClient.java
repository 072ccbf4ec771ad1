/*
 * Sends each link a page follows to a LoadUrlTask on the activity's UI thread, so WebView never
 * follows links itself.
 */
package com.lz.activity.qinghai;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens each link in the activity's own WebView.
 */
class MyWebViewClient extends WebViewClient {
	final MyWebVeiw activity;

	MyWebViewClient(MyWebVeiw activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.runOnUiThread(new LoadUrlTask(activity, view, url));
		// Returning true tells WebView the link is handled here, so it does not load the link
		// itself.
		return true;
	}
}
