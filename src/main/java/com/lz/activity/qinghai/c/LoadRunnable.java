/*
 * Runs a first list load on its own thread. It reads the cache, posts that as phase 0 (even when
 * null), then fetches fresh data and posts it as phase 1.
 */
package com.lz.activity.qinghai.c;

import android.os.Message;

class LoadRunnable implements Runnable {
	final BaseLoadTask task;

	LoadRunnable(BaseLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// 获取内容。
		Object result = task.loadCache(task.params);
		Message msg = task.handler.obtainMessage();// 先获得Message来保存消息
		msg.what = 0;
		msg.arg1 = 0;
		msg.obj = result;// obj存放消息带的数据
		task.handler.sendMessage(msg);// 发出消息
		// The network load starts only after the cache message is queued, so cached items can
		// appear first.
		result = task.loadData(task.params);
		Message resultMsg = task.handler.obtainMessage();// 先获得Message来保存消息
		resultMsg.what = 0;
		resultMsg.arg1 = 1;
		resultMsg.obj = result;// obj存放消息带的数据
		task.handler.sendMessage(resultMsg);// 发出消息
	}
}
