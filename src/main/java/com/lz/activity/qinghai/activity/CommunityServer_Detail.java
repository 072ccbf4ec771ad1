/*
 * Renders a community service entry in a WebView. The Parcelable extra "favourite" supplies an
 * address string, which is stripped of the "%BaseUrl%" marker, passed through ResourceParser, and
 * loaded as HTML against the server base URL. onCreate configures the WebView settings before the
 * first loadContent call and attaches the chrome, download and page clients afterwards.
 * onNewIntent swaps in the new intent and loads again into the same view.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.AppInitializer;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;

public class CommunityServer_Detail extends BackActionBarActivity {
WebView webView;
	
	View loadingBar;
	private String pendingUrl = null;
	private String title = null;
	@SuppressWarnings("unused")
	private boolean loaded = false;
	/**
	 * The title is read, but showSubTitle receives null. Without a "favourite" extra, the WebView
	 * keeps its current page.
	 */
	void loadContent(Intent intent){
		this.title = intent.getStringExtra("name");
		showSubTitle(null);
		CommunityServiceCms favourite = intent.getParcelableExtra("favourite");
		
		if(favourite!=null){
			// The marker is dropped because the base URL is given separately. For example,
			// "%BaseUrl%/a.html" becomes "/a.html", and the parsed content's relative references
			// resolve against the configured server base.
			webView.loadDataWithBaseURL(ServerManager.getServerConfig().getBaseUrl(), new ResourceParser(CommunityServer_Detail.this).parseResources(favourite.getAddress().replace("%BaseUrl%","")).content, null, null, null);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_detail_contentshow);
		
		loadingBar = findViewById(R.id.loading_barinclude);
		
		webView = (WebView)findViewById(R.id.wv1);
		// Below Honeycomb the cache is cleared and the mode reset to default. The later
		// setCacheMode call replaces this with LOAD_CACHE_ELSE_NETWORK on every SDK level.
		if (AppInitializer.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			webView.clearCache(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		final WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		webView.requestFocus();
		// getDimension returns pixels for the ten dimen, and the cast truncates them to a whole
		// font size.
		webView.getSettings().setDefaultFixedFontSize((int) context.getResources().getDimension(R.dimen.ten));
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				
		loadContent(getIntent());
		
		settings.setLoadsImagesAutomatically(true);
		settings.setBlockNetworkImage(false);
		
		
		
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//-----适应屏幕宽度
		
		webView.setWebChromeClient(new DetailChromeClient(CommunityServer_Detail.this));//启用客户端
		webView.setDownloadListener(new PageDownloadListener(CommunityServer_Detail.this));//-----下载回调监听
		webView.setWebViewClient(new DetailWebViewClient(CommunityServer_Detail.this));//---响应网页连接
		
	}
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	setIntent(intent);
    	
    	loadContent(getIntent());
    }
}
