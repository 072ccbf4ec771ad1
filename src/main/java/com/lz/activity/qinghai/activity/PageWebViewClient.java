package com.lz.activity.qinghai.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbevel.library.service.Task;

import java.util.ArrayList;

/**
 * Opens links in the page's WebView and keeps a copy of each page shown (FileDownloadTask), which
 * the detail page shows when the network is down.
 */
class PageWebViewClient extends WebViewClient {
	final PageDetailActivity activity;

	PageWebViewClient(PageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// onPageFinished can fire more than once for a page, so the same URL may be queued again.
		ArrayList urls = new ArrayList();
		urls.add(url);
		new Task(new FileDownloadTask(activity, urls));
	}
}
