/*
 * Runs the cache-clearing receiver directly with a null intent, then sends message 0 to the
 * handler after it returns.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.os.Handler;

import com.renbevel.library.bc.ClearCacheReceiver;

/**
 * 清理缓存（在调用者的线程中），完成后通知handler
 */
public class SyncUtil {

	public static void sync(Handler handler, Context context) {
		new ClearCacheReceiver().onReceive(context, null);
		handler.sendEmptyMessage(0);
	}
}
