/*
 * Each method opens the named private SharedPreferences file and reads or writes one key; no
 * handle is cached. Writes go through commit(), which stores them synchronously.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作工具
 */
public class PrefsUtil {
	
	public static int KIND_ONE = 1;
	public static int KIND_TWO = 2;
	
	/**
	 * 根据名称读取SharedPreferences中的String
	 */
	public static String getString(String sharedPrefName, Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		// A missing key returns null.
		return prefs.getString(name, null);
	}
	
	public static void clearPreferences(Context context, String prefFile){
		// Removes every key in the named file only; other preference files are untouched.
		context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * 根据名称和value设置SharedPreferences中的int
	 */
	public static void putInt(String sharedPrefName, Context context, String name, int value) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		// commit() blocks until the value is stored, and its boolean result is ignored.
		prefs.edit().putInt(name, value).commit();
	}

	/**
	 * 根据名称和value设置SharedPreferences中的Long
	 */
	public static void putLong(String sharedPrefName, Context context, String name, long value) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		prefs.edit().putLong(name, value).commit();
	}

	/**
	 * 根据名称和value设置SharedPreferences中的String
	 */
	public static void putString(String sharedPrefName, Context context,String name, String value) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		prefs.edit().putString(name, value).commit();
	}

	/**
	 * 根据名称和value设置SharedPreferences中的boolean
	 */
	public static void putBoolean(String sharedPrefName, Context context, String name, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(name, value).commit();
		Logger.debug("" + value);
	}
	
	/**
	 * 根据名称获得SharedPreferences中的int
	 */
	public static int getInt(String sharedPrefName, Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		// A missing key reads as 0, so a stored 0 and an absent key look the same; a key stored as
		// another type, for example through putLong, makes this throw ClassCastException.
		return prefs.getInt(name, 0);
	}
	
	public static boolean getBoolean(String sharedPrefName, Context context, String name, boolean def){
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		// The value is read twice, once for the log call that does nothing; only the second read
		// is returned.
		Logger.debug("" + prefs.getBoolean(name, def));
		return prefs.getBoolean(name, def);
	}

	/**
	 * 根据名称获得SharedPreferences中的Long
	 */
	public static long getLong(String sharedPrefName, Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		// A missing key reads as 0, the same as in getInt.
		return prefs.getLong(name, 0);
	}
}
