/*
 * Stores download tasks in an SQLite table through one shared instance, one row per URL, so a
 * multi-URL task becomes several rows sharing its urlkey. save writes those rows, findByUrlKey
 * gathers them back into one bean, and deleteByUrlKey drops them together.
 */
package com.renbevel.downloadlib.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renbevel.downloadlib.services.DownloadBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadDb {
	private static Object lock = new Object();

	private static volatile DownloadDb instance = null;

	private Context context;

	/**
	 * Double-checked locking: the volatile read skips the lock once the instance is built, and the
	 * second check stops two threads that both saw null from building it twice. Only the first
	 * caller's context is kept.
	 */
	public static DownloadDb getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DownloadDb(context);
				}
			}
		}
		return instance;
	}

	private DownloadDbHelper helper;

	private String tableName = "download";

	private DownloadDb(Context context) {
		helper = new DownloadDbHelper(this, context, "download.db", null, 1);
		this.context = context;
	}

	private SQLiteDatabase getReadableDb() {
		synchronized (helper) {
			SQLiteDatabase db = null;
			if (helper != null) {
				db = helper.getReadableDatabase();
			}
			return db;
		}
	}

	private SQLiteDatabase getWritableDb() {
		synchronized (helper) {
			SQLiteDatabase db = null;
			if (helper != null) {
				db = helper.getWritableDatabase();
			}
			return db;
		}
	}

	/**
	 * save one task to db
	 */
	public boolean save(DownloadBean item) {
		boolean res = false;
		if (item != null) {
			ContentValues values = new ContentValues();
			long _id = -1;
			if (item.isSingle()) {
				values.put("url", item.getUrl());
				values.put("urlkey", item.uuid);
				values.put("savepath", item.getSavePath());

				_id = getWritableDb().insert(tableName, null, values);
			} else {
				// The same ContentValues is reused, each put overwriting the previous row's
				// values, and _id ends as the last insert's id, so the result reflects only the
				// final row.
				for (String url : (List<String>)item.getUrls()) {
					values.put("url", url);
					values.put("urlkey", item.uuid);
					values.put("allTotalSize",item.getTotalSize());
					values.put("savepath", item.getSavePath());
					_id = getWritableDb().insert(tableName, null, values);
				}
			}
			if (_id > 0) {
				res = true;
			}
		}
		return res;
	}

	/**
	 * delete one task from db
	 */
	public boolean deleteByUrlKey(String urlKey) {
		// Removes every row of the task, so a three-URL task returns true after deleting three
		// rows; zero rows gives false.
		int index = getWritableDb().delete(tableName, "urlkey=?", new String[] { urlKey });
		if (index > 0) {
			return true;
		}
		return false;
	}

	public DownloadBean findByUrlKey(String urlKey) {
		DownloadBean bean = null;
		Cursor cursor = getReadableDb().query(this.tableName, new String[] {
				"id", "url", "urlkey", "savepath", "allTotalSize" }, "urlkey=?", new String[] { urlKey },
				null, null, null);
		List list = new ArrayList();
		String savePath = null;
		long totalSize = 0;
		String url;
		// The update clause adds each row's URL after its body, while savePath and totalSize keep
		// the last row's values.
		for (; cursor.moveToNext(); list.add(url)) {
			url = cursor.getString(1);
			savePath = cursor.getString(3);
			totalSize = cursor.getLong(4);
		}

		cursor.close();

		// One row rebuilds a single-URL bean, more rows a multi-URL bean, and no rows leave null.
		int size = list.size();
		if (size == 1) {
			bean = new DownloadBean((String) list.get(0), savePath);
		} else if (size > 1) {
			bean = new DownloadBean(list, savePath, totalSize);
		}
		return bean;
	}
}
