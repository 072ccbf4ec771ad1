package com.renbevel.library.core.config;

import android.os.Environment;

/**
 * 外部存储上的目录，启动时由StorageInitializer逐个创建
 */
public class PathConstants {
	/**
	 * dataPath is built from rootPath when the class loads, so a later change to rootPath does not
	 * reach it.
	 */
	public static String rootPath = Environment.getExternalStorageDirectory() + "/qinghai";
	public static String dataPath = rootPath + "/data";
}
