/*
 * Runnable that runs a task's callback, stores the returned value in the task, and sends the task
 * to the service's task handler so onFinish runs there.
 */
package com.renbevel.library.service;

import android.os.Message;

/**
 * 任务运行类
 * 
 */
class TaskRunnable implements Runnable {
	final LzCommonService service;

	// 任务内容
	Task task;

	TaskRunnable(LzCommonService service, Task task) {
		this.service = service;
		this.task = task;
	}

	@Override
	public void run() {
		Message message = service.taskHandler.obtainMessage();
		// execute runs on whatever thread runs this runnable. The result is stored before sending,
		// so onFinish can read it.
		task.setResult(task.getCallback().execute());
		message.obj = task;
		service.taskHandler.sendMessage(message);
	}
}
