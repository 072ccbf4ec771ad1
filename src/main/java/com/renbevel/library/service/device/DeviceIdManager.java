/*
 * Single shared instance whose getDeviceId returns a non-null given id unchanged, an empty string
 * included, and otherwise reads ANDROID_ID from Settings.Secure.
 */
package com.renbevel.library.service.device;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识：统计上报用的设备id（ANDROID_ID）
 */
public class DeviceIdManager {
	private static final DeviceIdManager instance = new DeviceIdManager();

	public static DeviceIdManager getInstance() {
		return instance;
	}

	/** id为null时读取本机的ANDROID_ID */
	public String getDeviceId(String id, Context context) {
		return id != null ? id : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
