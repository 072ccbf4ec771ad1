package com.lz.activity.qinghai;

import com.renbevel.library.core.util.FileUtils;

/**
 * Loads the start page named in the net config into the activity's WebView.
 */
class LoadPageTask implements Runnable {
	final MyWebVeiw activity;

	LoadPageTask(MyWebVeiw activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.webView.loadUrl(FileUtils.loadNetConfig().getProperty("PORTAL_URL"));
	}
}
