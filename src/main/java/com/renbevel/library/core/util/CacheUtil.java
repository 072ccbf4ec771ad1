/*
 * Reports the combined size of the image loader's disk cache and the app's cache directory as a
 * megabyte string.
 */
package com.renbevel.library.core.util;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.renbevel.library.core.config.AppConfig;

import java.io.File;

/**
 * 缓存大小：图片磁盘缓存与缓存目录中的文件（ClearCacheReceiver清理的内容）
 */
public class CacheUtil {

	public static String getCacheSize(Context context) {
		long size = sizeOf(StorageUtils.getCacheDirectory(context))
				+ sizeOf(new File(context.getFilesDir() + AppConfig.CACHE_DIR));
		// For example 3145728 bytes gives 3.00M.
		return String.format("%.2fM", size / 1048576.0);
	}

	static long sizeOf(File file) {
		File[] children = file.listFiles();
		// listFiles is null for a plain file or a missing or unreadable path, so such a path
		// counts its own length, 0 when missing; a directory counts only its contents.
		long size = children == null ? file.length() : 0;
		for (int i = 0; children != null && i < children.length; i++) {
			size += sizeOf(children[i]);
		}
		return size;
	}
}
