/*
 * Process-wide key-to-object map whose get and put both lock the instance. A repeated put replaces
 * the old value, a missing key gives null, and nothing is ever removed.
 */
package com.renbevel.library.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存：按key保存对象（频道页面、菜单数据等），进程内有效
 */
public class FragmentCache {

	private static final FragmentCache INSTANCE = new FragmentCache();

	private final Map<String, Object> objects = new HashMap<String, Object>();

	public static FragmentCache getInstance() {
		return INSTANCE;
	}

	public synchronized Object get(String key) {
		return objects.get(key);
	}

	public synchronized void put(String key, Object value) {
		objects.put(key, value);
	}
}
