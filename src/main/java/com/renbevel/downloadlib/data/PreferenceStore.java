/*
 * Wraps one private SharedPreferences file with string and long getters and setters, plus numbered
 * URL slots under keys such as url0. Missing strings read as empty and missing longs as zero, and
 * each write is committed before the method returns.
 */
package com.renbevel.downloadlib.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {

	public static SharedPreferences getPrefs(Context context) {
		// Private to this app; all helpers here share this one file name.
		return context.getSharedPreferences("com.renbevel.downloadlib", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);
		if (prefs != null) {
			return prefs.getString(key, "");
		} else {
			return "";
		}
	}

	/**
	 * Stores an empty string rather than removing the key, so getUrl returns empty and getUrls
	 * skips the slot.
	 */
	public static void clearUrl(Context context, int slot) {
		putString(context, "url" + slot, "");
	}

	public static void setUrl(Context context, int slot, String value) {
		putString(context, "url" + slot, value);
	}

	public static void putLong(Context context, String key, long value) {
		SharedPreferences prefs = getPrefs(context);
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences prefs = getPrefs(context);
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}

	public static long getLong(Context context, String key) {
		long value = 0L;
		SharedPreferences prefs = getPrefs(context);
		if (prefs != null) {
			value = prefs.getLong(key, 0L);
		}
		return value;
	}

	public static String getUrl(Context context, int slot) {
		return getString(context, "url" + slot);
	}

	public static List getUrls(Context context) {
		ArrayList urls = new ArrayList();
		// Only slots 0 to 2 are read, in order; an empty slot is skipped, so clearing slot 1 of
		// three yields the URLs of slots 0 and 2.
		for (int i = 0; i < 3; i++) {
			if (!StringUtils.isEmpty(getUrl(context, i))) {
				urls.add(getString(context, "url" + i));
			}
		}

		return urls;
	}

	/**
	 * A missing key counts as zero, so adding 5 to an unset key stores 5.
	 */
	public static void addLong(Context context, String key, long amount) {
		putLong(context, key, getLong(context, key) + amount);
	}
}
