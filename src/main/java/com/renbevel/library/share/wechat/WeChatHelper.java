/*
 * canShare builds an IWXAPI from the wxapp_id string resource and needs both an installed WeChat
 * and a supported API level at or above the fixed constant.
 */
package com.renbevel.library.share.wechat;

import android.content.Context;

import com.renbevel.library.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享的帮助类
 */
public class WeChatHelper {

	/** 微信已安装，且其版本能分享网页（含朋友圈）时为true */
	public static boolean canShare(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wxapp_id), false);
		return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 0x21020001;
	}
}
