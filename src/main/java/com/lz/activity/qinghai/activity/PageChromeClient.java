/*
 * Hides the detail page's loading bar once WebView reports the page as fully loaded.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PageChromeClient extends WebChromeClient {
	final PageDetailActivity activity;

	PageChromeClient(PageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Progress runs from 0 to 100, and only the final report hides the bar, so earlier updates
		// leave it visible.
		if (newProgress == 100) {
			activity.loadingBar.setVisibility(View.GONE);
		}
	}
}
