/*
 * Handler that, for each message, creates a priority-1 task running ReportTask. Setting the
 * callback also queues the task with the service.
 */
package com.renbevel.library.service;

import android.os.Handler;
import android.os.Message;

/**
 * 周期消息处理器，收到消息后提交后台任务
 * 
 */
class PeriodicHandler extends Handler {
	final LzCommonService service;

	PeriodicHandler(LzCommonService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Task task = new Task();
		// The priority is set before setCallback because setCallback queues the task at once.
		task.setPriority(1);
		task.setCallback(new ReportTask(this));

	}
}
