// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (WeChat share is a service that
// is not rebuilt): it stands for an installed WeChat that can share to a chat and to the timeline,
// accepts each share request and keeps the last one in lastSent, so a run can show what was shared.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
	/** The API level of the WeChat this stands for: the first that shares to the timeline. */
	static final int SUPPORT_API = 0x21020001;

	/** The last share request sent through any instance. */
	public static SendMessageToWX.Req lastSent;

	IWXAPI() {
	}

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean isWXAppInstalled() {
		// Always true in this stub; the WeChat SDK checks whether WeChat is installed on the
		// device.
		return true;
	}

	public int getWXAppSupportAPI() {
		return SUPPORT_API;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		lastSent = req;
		return true;
	}
}
