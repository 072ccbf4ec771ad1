/*
 * Static helpers that decode bitmaps from assets or files and scale them.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取：assets中的图片和文件中的图片，无法解码时返回null
 */
public class BitmapUtils {

	public static Bitmap loadBitmap(Context context, String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			// decodeStream gives null for data it cannot decode, and a missing asset reaches null
			// through the catch; the stream is closed either way, with close errors ignored.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		// The filter flag smooths pixels while scaling.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap decodeFile(File file) {
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}
}
