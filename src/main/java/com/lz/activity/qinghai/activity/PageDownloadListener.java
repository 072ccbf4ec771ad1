package com.lz.activity.qinghai.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link a detail page (PageDetailActivity, CommunityServer_Detail) cannot show (a file to download) to the app that views it.
 */
class PageDownloadListener implements DownloadListener {
	final Activity activity;

	PageDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is passed on, and the other arguments are ignored. startActivity throws
		// ActivityNotFoundException if no app can view the URL.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
