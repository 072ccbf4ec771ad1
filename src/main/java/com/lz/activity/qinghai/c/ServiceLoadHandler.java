/*
 * Routes ServiceLoadTask messages: what 0 calls onUpdate with arg1 as the phase, and phase 1 also
 * calls onResult.
 */
package com.lz.activity.qinghai.c;

import android.os.Handler;
import android.os.Message;

class ServiceLoadHandler extends Handler {
	final ServiceLoadTask task;

	ServiceLoadHandler(ServiceLoadTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			task.onUpdate(msg.obj, msg.arg1);
			if (msg.arg1 == 1) {
				task.onResult(msg.obj);
			}// 告知过程结束
		}
	}

}
