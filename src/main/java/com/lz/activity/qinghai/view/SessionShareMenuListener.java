/*
 * Menu-item handler that sends the owning WeChatShareMenuProvider's URL, title and description as
 * a web page to a WeChat chat session. It uses scene 0, the provider's API handle and a
 * millisecond-based transaction id.
 */
package com.lz.activity.qinghai.view;

import android.view.MenuItem;

import com.renbevel.library.share.wechat.WeChatHelper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

class SessionShareMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
    	// Both conditions must hold: sharing is available by either check, and the reported API
    	// level is at least the constant. If not, nothing is sent and no message is shown.
    	if ((WeChatHelper.canShare(owner.context) || owner.wxApi.isWXAppInstalled()) && owner.wxApi.getWXAppSupportAPI() >= 0x21020001) {
    		final WXWebpageObject webpageObject = new WXWebpageObject();
    		final WXMediaMessage message = new WXMediaMessage(webpageObject);
    		webpageObject.webpageUrl = owner.shareUrl;
    		message.title = owner.title;
    		message.description = owner.description;
    		final SendMessageToWX.Req req = new SendMessageToWX.Req();
    		req.transaction = owner.makeTransaction("webpage");
    		req.message = message;
    		req.scene = 0;
    		owner.wxApi.sendReq(req);
    	}
    	// Returning true consumes the click whether or not a request was sent.
    	return true;
    }
    
    SessionShareMenuListener(WeChatShareMenuProvider weChatShareProvider){
    	super();
 	   	this.owner = weChatShareProvider;
    }
    
    final WeChatShareMenuProvider owner;
}
