/*
 * Task callback that, when executed, posts an empty message to the service's periodic handler
 * after a 10 second delay.
 */
package com.renbevel.library.service;

/**
 * 服务心跳处理：延时发送周期消息
 * 
 */
class HeartbeatTask implements TaskCallback {
	final LzCommonService service;

	HeartbeatTask(LzCommonService service) {
		this.service = service;
	}

	@Override
	public Object execute() {
		// Message code 0 with a delay of 10000 milliseconds.
		service.periodicHandler.sendEmptyMessageDelayed(0, 10000L);
		return null;
	}

	@Override
	public void onFinish(Task task) {
	}
}
