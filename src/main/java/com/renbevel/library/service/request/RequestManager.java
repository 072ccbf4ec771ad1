/*
 * Singleton that fetches url with the shared HTTP client and lets the parser read the stream,
 * falling back to a second parse with a null stream; errors are logged, never thrown, and null is
 * the last result.
 */
package com.renbevel.library.service.request;

import android.content.Context;
import android.util.Log;

import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.protocol.BaseProtocol;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求数据：GET url，由parser解析响应；url为null或请求失败时parser读取缓存
 */
public class RequestManager {
	private static final RequestManager instance = new RequestManager();

	public static RequestManager getInstance() {
		return instance;
	}

	public Object request(Context context, String url, BaseProtocol parser, List params) {
		// parse takes an ArrayList, so params is copied; a null params stays null.
		ArrayList list = params == null ? null : new ArrayList(params);
		if (url != null) {
			try {
				InputStream in = HttpManager.getInstance().getClient().openStream(url);
				try {
					return parser.parse(in, context, list);
				} finally {
					// Closed even when parse throws; that exception is then logged below and the
					// null-stream parse runs.
					in.close();
				}
			} catch (Exception e) {
				Log.w("RequestManager", url + ": " + e);
			}
		}
		try {
			return parser.parse(null, context, list);
		} catch (Exception e) {
			Log.w("RequestManager", "cache: " + e);
			return null;
		}
	}
}
