/*
 * Formats byte counts for display and manages the external-storage folder downloads are saved to,
 * kept in the shared static savePath that initSavePath or setSavePath set and create.
 */
package com.renbevel.downloadlib.data;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {

	private static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	public static String savePath = "";
	public StorageUtils() {
	}

	public static String formatSize(long bytes) {
		String size;
		// Megabytes show up to two decimals, so 1572864 bytes gives 1.5MB; below that integer
		// division truncates, so 2047 bytes gives 1KB.
		if (bytes / 1048576L > 0L) {
			size = new DecimalFormat("#.##").format((float) bytes / 1048576F) + "MB";
		} else if (bytes / 1024L > 0L) {
			size = bytes / 1024L + "KB";
		} else {
			size = bytes + "B";
		}
		return size;
	}

	public static void initSavePath(Context context) {
		if (context != null) {
			savePath = externalRoot + context.getPackageName();
		} else {
			savePath = externalRoot + "Download/";
		}
		File file = new File(savePath);
		if (!file.exists() || !file.isDirectory()) {
			// mkdir creates only the last level of the path.
			file.mkdir();
		}
	}

	public static boolean isSdCardAvailable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static long getAvailableStorage() {
		long available = 0L;
		try {
			StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().toString());
			// Casting to long before multiplying keeps large volumes from overflowing int; a
			// failing StatFs reports 0.
			available = (long) statfs.getAvailableBlocks() * statfs.getBlockSize();
		} catch (RuntimeException e) {
			available = 0L;
		}
		return available;
	}
	
	public static void setSavePath(String path) {
		// A null or blank path keeps the previous savePath but still makes sure its folder exists.
		if (path != null && path.trim().length() > 0) {
			savePath = externalRoot + path;
		}
		File file = new File(savePath);
		if (!file.exists() || !file.isDirectory()) {
			file.mkdir();
		}
	}
}
