// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXWebpageObject (WeChat share is a
// service that is not rebuilt): the web page a share request carries.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;

	public WXWebpageObject() {
	}

	public WXWebpageObject(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}

	/** Whether the page can be shared: it has a URL. */
	public boolean checkArgs() {
		return webpageUrl != null && webpageUrl.length() > 0;
	}
}
