/*
 * Handler that receives finished tasks and calls each task's onFinish on this handler's thread.
 * Messages without a task are ignored.
 */
package com.renbevel.library.service;

import android.os.Handler;
import android.os.Message;

/**
 * 任务消息处理器
 * 
 */
class TaskHandler extends Handler {
	final LzCommonService service;

	TaskHandler(LzCommonService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Task task = (Task) msg.obj;
		if (task != null) {
			TaskCallback callback = task.getCallback();
			// The task must carry a callback, since it is called without a check.
			callback.onFinish(task);
		}
	}
}
