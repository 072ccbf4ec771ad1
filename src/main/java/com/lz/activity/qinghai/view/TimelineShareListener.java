/*
 * Menu-item handler that shares the owning WeChatShareProvider's page to the WeChat timeline
 * (scene 1). Unlike the session handler, it tests availability and API level separately. When the
 * installed app is below the constant, it shows a toast asking the user to update.
 */
package com.lz.activity.qinghai.view;

import android.view.MenuItem;

import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.share.wechat.WeChatHelper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

class TimelineShareListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
    	// If neither availability check passes, the click is still consumed and no toast is shown.
    	if (WeChatHelper.canShare(owner.context) || owner.wxApi.isWXAppInstalled()) {
			if(owner.wxApi.getWXAppSupportAPI() >= 0x21020001) {
				final WXWebpageObject webpageObject = new WXWebpageObject(owner.shareUrl);
				webpageObject.checkArgs();
				final WXMediaMessage message = new WXMediaMessage(webpageObject);
				message.title = owner.title;
				message.description = owner.description;
		
				final SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction id is "webpage" plus current milliseconds, built by the
				// provider.
				req.transaction = owner.makeTransaction("webpage");
				req.message = message;
				req.scene = 1;
				owner.wxApi.sendReq(req);
			} else {
				ToastUtil.showToastText(owner.context, "已安装的微信版本不支持分享到朋友圈，请更新");
			}
		}
    	return true;
    }
    
    TimelineShareListener(WeChatShareProvider weChatShareProvider){
    	super();
 	   	this.owner = weChatShareProvider;
    }
    
    final WeChatShareProvider owner;
}
