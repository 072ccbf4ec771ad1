/*
 * Action provider marked for API level ICE_CREAM_SANDWICH that offers a submenu with chat-session
 * and timeline WeChat share items. The constructor stores the page URL, title and description,
 * reads the app id from resources, and creates and registers the API handle. SessionShareListener
 * and TimelineShareListener read these fields and call makeTransaction when an item is clicked.
 */
package com.lz.activity.qinghai.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.lz.activity.qinghai.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class WeChatShareProvider extends ActionProvider{
	
    Context context;
    IWXAPI wxApi;
    private String appId = null;
    String title, description;
    String shareUrl = null;
    
    public WeChatShareProvider(Context context, String url, String title, String about) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = about;
        this.shareUrl = url;
        appId = context.getString(R.string.wxapp_id);
    	wxApi = WXAPIFactory.createWXAPI(context, appId, false);
    	wxApi.registerApp(appId);    	
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }
    
    /**
     * Returns the type followed by the current milliseconds, or only the milliseconds when the
     * type is null.
     */
    final String makeTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
    
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        super.onPrepareSubMenu(subMenu);
        
        // Cleared before adding so repeated preparations show exactly two items.
        subMenu.clear();
        
        MenuItem i = subMenu.add("微信分享").setIcon(R.drawable.sharegirdview_wx_share);
        i.setOnMenuItemClickListener(new SessionShareListener(this));
        i = subMenu.add("朋友圈分享").setIcon(R.drawable.sharegirdview_py_share);
        i.setOnMenuItemClickListener(new TimelineShareListener(this));
    }
}
