package com.renbevel.downloadlib.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over one shared preferences file; every read and write reopens it through
 * getPrefs.
 */
public class PreferenceStore {

	public static SharedPreferences getPrefs(Context context) {
		// Private to this app; all helpers here share this one file name.
		return context.getSharedPreferences("com.renbevel.downloadlib", Context.MODE_PRIVATE);
	}

	/**
	 * A missing key and a null preferences object both come back as the empty string.
	 */
	public static String getString(Context context, String str) {
		SharedPreferences sharedpreferences = getPrefs(context);
		if (sharedpreferences != null) {
			return sharedpreferences.getString(str, "");
		} else {
			return "";
		}
	}

	/**
	 * Clearing stores an empty string rather than removing the key, so getUrls skips the slot.
	 */
	public static void clearUrl(Context context, int i) {
		putString(context, (new StringBuilder("url")).append(i).toString(), "");
	}

	public static void setUrl(Context context, int i, String s) {
		putString(context, (new StringBuilder("url")).append(i).toString(), s);
	}

	public static void putLong(Context context, String str, long l) {
		SharedPreferences sharedpreferences = getPrefs(context);
		if (sharedpreferences != null) {
			android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putLong(str, l);
			// commit writes synchronously, so the value is on disk before this returns.
			editor.commit();
		}
	}

	public static void putString(Context context, String str, String s) {
		SharedPreferences sharedpreferences = getPrefs(context);
		if (sharedpreferences != null) {
			android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString(str, s);
			editor.commit();
		}
	}

	public static long getLong(Context context, String str) {
		long l = 0L;
		SharedPreferences sharedpreferences = getPrefs(context);
		if (sharedpreferences != null) {
			l = sharedpreferences.getLong(str, 0L);
		}
		return l;
	}

	public static String getUrl(Context context, int i) {
		return getString(context, (new StringBuilder("url")).append(i).toString());
	}

	/**
	 * Only slots url0 to url2 are scanned; for example, url1 empty and url0, url2 set gives a
	 * two-element list.
	 */
	public static List getUrls(Context context) {
		ArrayList arraylist = new ArrayList();
		for (int i = 0; i < 3; i++) {
			if (!StringUtils.isEmpty(getUrl(context, i))) {
				arraylist.add(getString(context, (new StringBuilder("url")).append(i).toString()));
			}
		}

		return arraylist;
	}

	/**
	 * Read then write without a lock, so two concurrent callers can lose one increment.
	 */
	public static void addLong(Context context, String s, long l) {
		l = getLong(context, s) + l;
		putLong(context, s, l);
	}
}
