/*
 * Singleton with the same request signature as RequestManager; it ignores url, parser and params,
 * passes the cache directory to FileUtils.deleteFiles and returns null.
 */
package com.renbevel.library.service.request;

import android.content.Context;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * 清除缓存的响应：删除缓存目录中的文件
 */
public class CacheRequest {
	private static final CacheRequest instance = new CacheRequest();

	public static CacheRequest getInstance() {
		return instance;
	}

	public Object request(Context context, String url, BaseProtocol parser, List params) {
		// CACHE_DIR is appended to the files path as text, so it needs a leading separator to land
		// inside that directory.
		FileUtils.deleteFiles(new File(context.getFilesDir() + AppConfig.CACHE_DIR));
		return null;
	}
}
