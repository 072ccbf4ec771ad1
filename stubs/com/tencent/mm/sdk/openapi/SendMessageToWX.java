// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.SendMessageToWX (WeChat share is a
// service that is not rebuilt): holds the share request type, Req.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	/** A share request: scene 0 is a chat, 1 the timeline. */
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
