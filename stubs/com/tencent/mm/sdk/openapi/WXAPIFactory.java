// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat share is a service
// that is not rebuilt): makes the IWXAPI stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// This stub ignores every argument, whereas the SDK's instance keeps the app id and checks
		// the signature when asked to.
		return new IWXAPI();
	}
}
