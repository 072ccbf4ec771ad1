/*
 * Any broadcast sent to it empties ImageLoader's memory and disk caches and deletes the cache
 * directory under the app's files directory.
 */
package com.renbevel.library.bc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.util.FileUtils;

import java.io.File;

/**
 * 清理缓存：图片的内存和磁盘缓存，以及缓存目录中的文件
 */
public class ClearCacheReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiscCache();
		// The path is built by plain string joining, so CACHE_DIR needs a leading separator.
		FileUtils.deleteRecursively(new File(context.getFilesDir() + AppConfig.CACHE_DIR));
	}
}
