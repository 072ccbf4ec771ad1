package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link the detail page cannot show (a file to download) to the app that views it.
 */
class DetailDownloadListener implements DownloadListener {
	final CommunityServer_Detail detail;

	DetailDownloadListener(CommunityServer_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		detail.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
