/*
 * Performs a ServiceLoadTask first list load on a separate thread. It posts cached data as phase
 * 0, then network data as phase 1.
 */
package com.lz.activity.qinghai.c;

import android.os.Message;

class ServiceLoadRunnable implements Runnable {

	final ServiceLoadTask task;

	ServiceLoadRunnable(ServiceLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Object result = task.loadCache(task.params);
		Message message;
		// Unlike LoadRunnable, an empty cache posts nothing, so onUpdate never sees a null phase
		// 0.
		if (result != null) {
			message = task.handler.obtainMessage();// 先获得Message来保存消息
			message.what = 0;
			message.arg1 = 0;
			message.obj = result;// obj存放消息带的数据
			task.handler.sendMessage(message);// 发出消息
		}
		// The final message is posted even for a null result, so onResult always runs on this
		// path.
		result = task.loadData(task.params);
		message = task.handler.obtainMessage();// 先获得Message来保存消息
		message.what = 0;
		message.arg1 = 1;
		message.obj = result;// obj存放消息带的数据
		task.handler.sendMessage(message);// 发出消息
	}
}
