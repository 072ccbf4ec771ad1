package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.NetworkUtils;
import com.lz.activity.qinghai.b.FavouriteSource;

import java.io.File;

class PageDetailActivity$ToImageListPage {
	
	final PageDetailActivity activity;
	
	PageDetailActivity$ToImageListPage(PageDetailActivity activity){
		this.activity = activity;
	}
	@JavascriptInterface
	public void clickOnAndroid(){
		if(activity.favourite!=null){
			Intent intent = new Intent(activity.context, ImagePagerActivity.class);
			intent.putExtra("itemId", activity.favourite.getItemId());
			activity.context.startActivity(intent);
		}
	}
	@JavascriptInterface
	public void onRefresh(){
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
}
