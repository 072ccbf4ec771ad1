/*
 * Directory suffixes with slashes at both ends, ready to append straight onto a base path.
 */
package com.renbevel.library.core.config;

/**
 * 应用内部存储(getFilesDir())下的目录
 */
public class AppConfig {
	public static String CACHE_DIR = "/cache/";
	public static String DOWNLOAD_DIR = "/download/";
}
