/*
 * Background callback that runs an update request with the service context and discards the
 * result. Its finish step does nothing.
 */
package com.renbevel.library.service;

import com.renbevel.library.service.request.UpdateRequest;

/**
 * 周期执行的后台任务
 * 
 */
class ReportTask implements TaskCallback {
	final PeriodicHandler handler;

	ReportTask(PeriodicHandler handler) {
		this.handler = handler;
	}

	@Override
	public Object execute() {
		UpdateRequest.getInstance().request(handler.service.context, null);
		return null;
	}

	@Override
	public void onFinish(Task task) {
	}
}
