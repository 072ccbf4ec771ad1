/*
 * Menu-item handler that posts the owning WeChatShareMenuProvider's URL, title and description to
 * the WeChat timeline (scene 1). An installed app that is available but below the API constant
 * gets an update toast instead of a request.
 */
package com.lz.activity.qinghai.view;

import android.view.MenuItem;

import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.share.wechat.WeChatHelper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

class TimelineShareMenuListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
    	// Availability is checked first. Failing it consumes the click silently.
    	if (WeChatHelper.canShare(owner.context) || owner.wxApi.isWXAppInstalled()) {
			// The API level is tested only for an available app, so the toast appears only for
			// available but too-old installs.
			if(owner.wxApi.getWXAppSupportAPI() >= 0x21020001) {
				final WXWebpageObject webpageObject = new WXWebpageObject(owner.shareUrl);
				webpageObject.checkArgs();
				final WXMediaMessage message = new WXMediaMessage(webpageObject);
				message.title = owner.title;
				message.description = owner.description;
		
				final SendMessageToWX.Req req = new SendMessageToWX.Req();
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
    
    TimelineShareMenuListener(WeChatShareMenuProvider weChatShareProvider){
    	super();
 	   	this.owner = weChatShareProvider;
    }
    
    final WeChatShareMenuProvider owner;
}
