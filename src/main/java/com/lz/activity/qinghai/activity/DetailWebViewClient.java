/*
 * Drives the WebView of CommunityServer_Detail. Link taps are kept inside the same WebView, and
 * links ending in jpg, png or jpeg are dropped. When a page finishes, it asks the page's script
 * bridge to return the document's HTML. It also collects the page URL plus any image or anchor URL
 * from the last hit test, and starts a CachedFileLoader task with that list.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbevel.library.service.Task;

import java.util.ArrayList;
import java.util.List;

class DetailWebViewClient extends WebViewClient {
    final CommunityServer_Detail detail;
    DetailWebViewClient(CommunityServer_Detail detail){
    	this.detail = detail;
    }
    @Override
    @JavascriptInterface
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true for every URL means the system never hands a link to another app. Image
        // links are simply not loaded, and every other link is loaded here.
        boolean handled = false;
        if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("jpeg")) {
            handled = true;
        } else {
        	detail.webView.loadUrl(url);
        	handled = true;
        }
        return handled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Calls showSource on the JavaScript object named local_obj, passing the html element's
        // inner markup wrapped in head tags. This needs that interface to be registered on the
        // WebView.
        view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");

        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        // The finished page URL is always the first entry, followed by at most one hit-test URL.
        ArrayList arrayList = new ArrayList();
        arrayList.add(url);
        if (hitTestResult != null) {
            try {
                // For all three hit types, getExtra holds the URL.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    arrayList.add(hitTestResult.getExtra());
                } else if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    arrayList.add(hitTestResult.getExtra());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Task(new CachedFileLoader(detail, arrayList));
        super.onPageFinished(view, url);
    }

    @Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Releases the WebView's cached memory after a load error.
        view.freeMemory();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(webView, sslErrorHandler, error);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }
}
