/*
 * Activity that shows one full-screen WebView with JavaScript on and loads the start page through
 * LoadPageTask, with page handling passed to MyWebViewClient. Back first walks back through
 * WebView history; once there is none, a second press within three seconds finishes the activity.
 * An options item with id 1 reloads the page.
 */
package com.lz.activity.qinghai;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.renbevel.library.core.util.ToastUtil;

public class MyWebVeiw extends Activity {
	WebView webView = null;
	@Override
    public void onBackPressed()
    {
        if(webView.canGoBack()){
        	 webView.goBack();
        }else{
        	// lastBackPressTime starts at 0, so the first press at the end of history always shows
        	// the toast.
        	long currentTime = System.currentTimeMillis();
            // Example: a press at t stores t; a press at t+2500 is under 3000 and finishes, while
            // one at t+3500 shows the toast again and restarts the window.
            if(currentTime- lastBackPressTime <3000)
            {
                finish();
            }
            else
            {
                Toast.makeText(this,"如果退出，再按一次！",Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            }
        }
    }
	private long lastBackPressTime;
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		WebSettings settings = this.webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setLoadsImagesAutomatically(true);
		webView.getSettings().setBlockNetworkImage(false);
		settings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		//加上WebView清除滚动条的宽度  
		webView.setScrollbarFadingEnabled(true);  
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);  
		webView.setWebChromeClient(new WebChromeClient());
	    webView.setWebViewClient(new MyWebViewClient(this));
	    // onCreate already runs on the UI thread, so runOnUiThread runs LoadPageTask at once
	    // instead of queuing it.
	    runOnUiThread(new LoadPageTask(this));  
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 must match case 1 in onMenuItemSelected.
		menu.add(0, 1, 0, "刷新");
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// With only one case, having no break just falls through to the super call.
		case 1:
			webView.reload();
			ToastUtil.showToastText(this, "测试");
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	
}
