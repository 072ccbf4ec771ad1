/*
 * Menu-item handler that shares a web page to a WeChat chat session (scene 0). The URL, title and
 * description, along with the API handle, are read from the owning WeChatShareProvider at click
 * time.
 */
package com.lz.activity.qinghai.view;

import android.view.MenuItem;

import com.renbevel.library.share.wechat.WeChatHelper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

class SessionShareListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
    	// Sends only when sharing is possible (helper check or app installed) and the reported API
    	// level reaches the constant. Otherwise the click is consumed with no feedback to the
    	// user.
    	if ((WeChatHelper.canShare(owner.context) || owner.wxApi.isWXAppInstalled()) && owner.wxApi.getWXAppSupportAPI() >= 0x21020001) {
    		final WXWebpageObject webpageObject = new WXWebpageObject();
    		final WXMediaMessage message = new WXMediaMessage(webpageObject);
    		webpageObject.webpageUrl = owner.shareUrl;
    		message.title = owner.title;
    		message.description = owner.description;
    		final SendMessageToWX.Req req = new SendMessageToWX.Req();
    		// The transaction id is "webpage" followed by the current milliseconds.
    		req.transaction = owner.makeTransaction("webpage");
    		req.message = message;
    		req.scene = 0;
    		owner.wxApi.sendReq(req);
    	}
    	return true;
    }
    
    SessionShareListener(WeChatShareProvider weChatShareProvider){
    	super();
 	   	this.owner = weChatShareProvider;
    }
    
    final WeChatShareProvider owner;
}
