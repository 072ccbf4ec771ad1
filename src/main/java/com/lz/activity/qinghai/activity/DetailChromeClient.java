/*
 * Hides the detail screen's loading bar once the WebView reports full progress.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailChromeClient extends WebChromeClient {
    final CommunityServer_Detail detail;
    DetailChromeClient(CommunityServer_Detail detail){
    	this.detail = detail;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the final value of 100 hides the bar, and nothing here shows it again.
        if (newProgress == 100) {
        	detail.loadingBar.setVisibility(View.GONE);
        }
    }
}
