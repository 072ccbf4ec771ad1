/*
 * Reads every declared field of PathConstants through reflection and creates each missing
 * directory, but only when the external storage root is writable.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.os.Environment;

import com.renbevel.library.core.config.PathConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 建立PathConstants中定义好的所有存储路径
 */
public class StorageInitializer {

	public boolean ensureStorageDirectories(Context context) throws IllegalAccessException {
		if (Environment.getExternalStorageDirectory().canWrite()) {
			boolean rs = true;
			PathConstants pathConstants = new PathConstants();
			Class proClass = pathConstants.getClass();
			List<File> paths = new ArrayList<File>();
			for (Field f : proClass.getDeclaredFields()) {
				// f.get(null) needs each declared field to be static, accessible and non-null; an
				// inaccessible field throws IllegalAccessException to the caller.
				paths.add(new File(f.get(null).toString()));
			}
			for (File path : paths) {
				if (!path.exists())
					path.mkdirs();
			}
			// true is returned once the writable check passes, whatever each mkdirs call did.
			return rs;
		} else {
			return false;
		}
	}
}
