/*
 * Shows one article in a WebView and lets the user collect or share it. loadIntent unwraps the
 * "favourite" Parcelable through FavouriteSource and checks the database for a saved copy to set
 * collected. It then loads the item's extra URL online, or offline a cached file named by the MD5
 * of that URL, falling back to the bundled error page. The options menu holds a favourite item
 * whose icon follows collected and a share item whose provider depends on the SDK level. Selecting
 * favourite toggles the database row and invalidates the menu so onPrepareOptionsMenu rebuilds it.
 * ToImageListPage is exposed to page JavaScript as "demo".
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.internal.view.menu.MenuItemImpl;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.NetworkUtils;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.FavouriteSource;
import com.lz.activity.qinghai.db.QingHaiFavouriteManager;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;
import com.lz.activity.qinghai.view.WeChatShareMenuProvider;
import com.lz.activity.qinghai.view.WeChatShareProvider;

import java.io.File;
import java.util.Date;

public class PageDetailActivity extends BackActionBarActivity{
	
	WebView webView;
	/**
	 * The item's extra URL, used both for online loading and as the key of the offline cache file.
	 */
	String url = null;
	View loadingBar;
	private String title = null;
	/**
	 * The item from the current intent. It stays null until a "favourite" extra arrives, and the
	 * menu and JavaScript callbacks check it before use.
	 */
	QingHaiFavourite favourite = null;
	/**
	 * The matching stored row, or null when the item is not in the database.
	 */
	QingHaiFavourite savedFavourite = null;
	/**
	 * Drives both the favourite icon and which branch the favourite toggle takes.
	 */
	boolean collected=false;
	/**
	 * Looks the item up by its concrete id and returns null when no stored row matches.
	 */
	QingHaiFavourite findFavourite(QingHaiFavourite favourite) {
		return QingHaiFavouriteManager.getInstance(context).findByConcreteId(favourite);
	}
	void loadIntent(Intent intent) {
		this.title = intent.getStringExtra("name");
		showSubTitle(title);
		ContentType type = (ContentType) intent.getSerializableExtra("type");
		Parcelable source = intent.getParcelableExtra("favourite");
		if(source!=null){
			favourite = ((FavouriteSource)source).getFavourite();
			savedFavourite = findFavourite(favourite);//-----没有favourite则saved为null
			if(savedFavourite!=null){
				collected = true;
			}
			url = favourite.getExtra();
			if (NetworkUtils.isNetworkAvailable(context)) {
				webView.loadUrl(url);
			}else{
				// Hashing the URL maps the same address to the same file name under the files
				// directory plus CACHE_DIR.
				String filePath = context.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5(url);//-----取出加密的url当做文件名
	        	File file = new File(filePath);
	        	if (file.exists()) {
	        		webView.loadUrl("file:///"+file.getPath());
	    		}else{
	    			webView.loadUrl("file:///android_asset/error.html");
	    		}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_detail_contentshow);
		loadingBar = findViewById(R.id.loading_barinclude);
		
		
		
		webView = (WebView)findViewById(R.id.wv1);
		if (AppInitializer.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			webView.clearCache(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.requestFocus();
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Registered before the first load, so the page's script can reach "demo" from the start.
		webView.addJavascriptInterface(new ToImageListPage(this), "demo");//----点击触发js方法-----接口是在别的线程
		// Online loads skip the WebView cache. Offline viewing uses the separate MD5-named file
		// instead.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				
		loadIntent(getIntent());
		
		
		webView.setWebChromeClient(new PageChromeClient(PageDetailActivity.this));//启用客户端
		webView.setDownloadListener(new PageDownloadListener(PageDetailActivity.this));//-----下载回调监听
		webView.setWebViewClient(new PageWebViewClient(PageDetailActivity.this));//---响应网页连接
		
	}
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	setIntent(intent);
    	loadIntent(getIntent());
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Ids FIRST+0 (favourite) and FIRST+1 (share) are what onOptionsItemSelected matches.
    	// Order values 2 and 1 place share before favourite.
    	MenuItem favouriteItem = menu.add(Menu.NONE, Menu.FIRST+0, 2, R.string.favourite_);
		MenuItem shareItem = menu.add(Menu.NONE, Menu.FIRST+1, 1, R.string.share);
		// At or below HONEYCOMB_MR2 the item is cast to the support MenuItemImpl to take the
		// menu-style provider. Newer levels set the provider through MenuItemCompat.
		if(favourite == null) {
			// started without an item (loadIntent allows it): nothing to share
		} else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
			((MenuItemImpl)shareItem).setSupportActionProvider(new WeChatShareMenuProvider(context, 
					favourite.getSource(),
					favourite.getImageUrl(), favourite.getUrl()));
		}else {
			MenuItemCompat.setActionProvider(shareItem, new WeChatShareProvider(context,
					favourite.getSource(), favourite.getImageUrl(), favourite.getUrl()));
		}
		shareItem.setIcon(android.R.drawable.ic_menu_share);
		if(collected){
			favouriteItem.setIcon(R.drawable.top_collect);
		}else{
			favouriteItem.setIcon(R.drawable.top_collect_hover);
		}		
		shareItem.getSubMenu();
		MenuItemCompat.setShowAsAction(shareItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setShowAsAction(favouriteItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	super.onPrepareOptionsMenu(menu);
    	// Clearing first keeps the items from onCreateOptionsMenu from being duplicated.
    	// Rebuilding on each invalidation makes the icon match collected.
    	menu.clear();
		MenuItem favouriteItem = menu.add(Menu.NONE, Menu.FIRST+0, 2, R.string.favourite_);
		if(collected){
			favouriteItem.setIcon(R.drawable.top_collect);
		}else{
			favouriteItem.setIcon(R.drawable.top_collect_hover);
		}
		MenuItemCompat.setShowAsAction(favouriteItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		MenuItem shareItem = menu.add(Menu.NONE, Menu.FIRST+1, 1, R.string.share);
		if(favourite == null) {
			// started without an item (loadIntent allows it): nothing to share
		} else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
			((MenuItemImpl)shareItem).setSupportActionProvider(new WeChatShareMenuProvider(context, 
					favourite.getSource(),
					favourite.getImageUrl(), favourite.getUrl()));
		}else {
			MenuItemCompat.setActionProvider(shareItem, new WeChatShareProvider(context, 
					favourite.getSource(),
					favourite.getImageUrl(), favourite.getUrl()));
		}
		shareItem.setIcon(android.R.drawable.ic_menu_share);
		shareItem.getSubMenu();
		MenuItemCompat.setShowAsAction(shareItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {    	
        // When collected, the stored row is re-read and deleted by id; if it has vanished, the
        // icon and flag stay unchanged. Otherwise the item's create time is stamped, it is saved
        // through toggleFavourite, and it is re-read so savedFavourite holds the stored row.
        if (item.getItemId() == Menu.FIRST+0) {
			if(favourite!=null && collected){
				savedFavourite = findFavourite(favourite);
				if(savedFavourite!=null){
					QingHaiFavouriteManager.getInstance(context).deleteById(savedFavourite.getId());
					item.setIcon(R.drawable.top_collect_hover);
					collected = false;
				}
			}else if(favourite!=null){
				favourite.setCreateTime(new Date());
				item.setIcon(R.drawable.top_collect);
				collected = true;
				QingHaiFavouriteManager.getInstance(context).toggleFavourite(favourite);
				savedFavourite = findFavourite(favourite);
			}
			// The framework invalidateOptionsMenu exists only from API 11, so older levels go
			// through the support action bar call.
			if(Build.VERSION.SDK_INT <=Build.VERSION_CODES.GINGERBREAD_MR1) {
				((ActionBarActivity)context).supportInvalidateOptionsMenu();
			}else {
				invalidateOptionsMenu();
			}
        } else if (item.getItemId() == Menu.FIRST+1) {
			
		}
        // Share selections fall through here and are left to the item's action provider.
        return super.onOptionsItemSelected(item);
    }

	static class ToImageListPage {
	
		final PageDetailActivity activity;
	
		ToImageListPage(PageDetailActivity activity){
			this.activity = activity;
		}
		@JavascriptInterface
		public void clickOnAndroid(){
			// Does nothing when no item is loaded. Otherwise the item id travels as "itemId" to
			// ImagePagerActivity, which loads that item's images.
			if(activity.favourite!=null){
				Intent intent = new Intent(activity.context, ImagePagerActivity.class);
				intent.putExtra("itemId", activity.favourite.getItemId());
				activity.context.startActivity(intent);
			}
		}
		@JavascriptInterface
		public void onRefresh(){
			// The bridge runs on its own thread; the WebView and the fields are touched on the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Repeats loadIntent's item, favourite-state and URL steps from the current
					// intent, without touching the title.
					Parcelable source = activity.getIntent().getParcelableExtra("favourite");
					if(source!=null){
						activity.favourite = ((FavouriteSource)source).getFavourite();
						activity.savedFavourite = activity.findFavourite(activity.favourite);//-----没有favourite则saved为null
						if(activity.savedFavourite!=null){
							activity.collected = true;
						}
						activity.url = activity.favourite.getExtra();
						if (NetworkUtils.isNetworkAvailable(activity.context)) {
							activity.webView.loadUrl(activity.url);
						}else{
							String filePath = activity.context.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5(activity.url);//-----取出加密的url当做文件名
				        	File file = new File(filePath);
				        	if (file.exists()) {
				        		activity.webView.loadUrl("file:///"+file.getPath());
				    		}else{
				    			activity.webView.loadUrl("file:///android_asset/error.html");
				    		}
						}
					}
				}
			});
		}
	}
}
