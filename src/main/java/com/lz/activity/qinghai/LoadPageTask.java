package com.lz.activity.qinghai;

/**
 * Loads the fixed start page into the activity's WebView.
 */
class LoadPageTask implements Runnable {
	final MyWebVeiw activity;

	LoadPageTask(MyWebVeiw activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.webView.loadUrl("http://kx.portal.example:9000/qhkx/index1.html ");
	}
}
