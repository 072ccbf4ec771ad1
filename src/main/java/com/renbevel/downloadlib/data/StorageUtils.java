package com.renbevel.downloadlib.data;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {

	/**
	 * Absolute external storage root with a trailing slash, fixed when the class loads.
	 */
	private static final String externalRoot = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))).append("/").toString();
	public static String savePath = "";
	public StorageUtils() {
	}

	/**
	 * Megabytes keep two decimals, kilobytes are truncated: 1536 gives "1KB", 1572864 gives
	 * "1.5MB".
	 */
	public static String formatSize(long l) {
		String s;
		if (l / 1048576L > 0L) {
			s = (new StringBuilder(String.valueOf((new DecimalFormat("#.##")).format((float)l / 1048576F)))).append("MB").toString();
		} else if (l / 1024L > 0L) {
			s = (new StringBuilder(String.valueOf(l / 1024L))).append("KB").toString();
		} else {
			s = (new StringBuilder()).append(l).append("B").toString();
		}
		return s;
	}

	/**
	 * A null context falls back to a "Download/" folder under the external root.
	 */
	public static void initSavePath(Context context) {
		if (context != null) {
			String s = context.getPackageName();
			savePath = (new StringBuilder(externalRoot)).append(s).toString();
		} else {
			savePath = (new StringBuilder(externalRoot)).append("Download/").toString();
		}
		File file = new File(savePath);
		if (!file.exists() || !file.isDirectory()) {
			// mkdir creates only the last folder and its result is ignored.
			file.mkdir();
		}
	}

	public static boolean isSdCardAvailable() {
		boolean flag;
		if (Environment.getExternalStorageState().equals("mounted")) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	public static boolean isSdCardMounted() {
		boolean flag;
		if (Environment.getExternalStorageState().equals("mounted")) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	public static long getAvailableStorage() {
		String s = Environment.getExternalStorageDirectory().toString();
		long l = 0L;
		try {
			StatFs statfs = new StatFs(s);
			// Both factors are widened to long before multiplying so large volumes do not overflow
			// int.
			l = (long)statfs.getAvailableBlocks() * (long)statfs.getBlockSize();
		} catch (RuntimeException runtimeexception) {
			// StatFs throws on an unreadable path, which is reported as zero free bytes.
			l = 0L;
		}
		return l;
	}
	
	public static void setSavePath(String path) {
		if (path != null && path.trim().length() > 0) {
			// A blank path keeps the previous savePath, which is still created if missing.
			savePath = externalRoot + path;
		}
		File file = new File(savePath);
		if (!file.exists() || !file.isDirectory()) {
			file.mkdir();
		}
	}
}
