// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage (WeChat share is a
// service that is not rebuilt): the message of a share request, holding the shared page.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public final WXWebpageObject mediaObject;
	public String title;
	public String description;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
