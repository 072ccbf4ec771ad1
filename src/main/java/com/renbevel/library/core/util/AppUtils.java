/*
 * Holds one shared AppUtils instance with no members beyond its accessor.
 */
package com.renbevel.library.core.util;

/**
 * 应用工具（单例）
 */
public class AppUtils {

	private static AppUtils instance = new AppUtils();

	public static AppUtils getInstance() {
		return instance;
	}
}
