/*
 * Sets process-wide version fields and storage directories at startup and starts the common
 * service on request; init should run before anything reads versionName or PREF_KEY_SUFFIX.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renbevel.library.service.LzCommonService;

/**
 * 应用启动：init读取版本信息并建立存储目录，start启动公共服务。
 */
public class AppInitializer {

	// 系统SDK版本
	public static int SDK_INT = Build.VERSION.SDK_INT;

	// 应用版本名称
	public static String versionName = "";

	// 按版本区分的偏好键后缀，加在应用名之后
	public static String PREF_KEY_SUFFIX = "";

	public static void init(Context context) {
		// Any failure is only printed; if the package lookup fails, both fields stay "" and the
		// directories are not created.
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			PREF_KEY_SUFFIX = versionName;
			new StorageInitializer().ensureStorageDirectories(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void start(Context context) {
		context.startService(new Intent(context, LzCommonService.class));
	}
}
