/*
 * Starts loading as soon as it is constructed. A first list load (one param, or eight with
 * channel_List at index 2) runs on a ServiceLoadRunnable thread. Every other load goes through
 * execute and then reaches the handler through onFinish. Both paths post to one handler, which
 * calls onUpdate and onResult.
 */
package com.lz.activity.qinghai.c;

import android.os.Handler;
import android.os.Message;

import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;

/**
 * <p>
 * 通过handler机制实现异步加载与刷新的显示
 * </p>
 * 
 */
public abstract class ServiceLoadTask implements TaskCallback {
	Handler handler;
	Object[] params;

	public ServiceLoadTask(Object... params) {
		// Must be created before startLoadThread, because the new thread posts through this
		// handler right away.
		handler = new ServiceLoadHandler(ServiceLoadTask.this);// 面向线程的消息传递机制
		this.params = params;
		startLoadThread();
		new Task(ServiceLoadTask.this);
	}

	@Override
	public Object execute() {
		// Matches the test in startLoadThread, so each load takes exactly one path; for example,
		// eight params with channel_refresh at index 2 call loadData here.
		if (params.length == 1
				|| (params.length == 8 && params[2]
						.equals(ChannelLoadType.channel_List))) {

		} else {
			return loadData(params);
		}
		return null;
	}

	public abstract Object loadCache(Object... params);

	/**
	 * 加载数据
	 */
	public abstract Object loadData(Object... params);

	@Override
	public void onFinish(Task task) {
		// A null result posts nothing, so on this path onUpdate and onResult never run for a
		// failed load.
		if (task.getResult() != null) {
			Message msg = handler.obtainMessage();// 先获得Message来保存消息
			msg.what = 0;
			msg.obj = task.getResult();// obj存放消息带的数据
			msg.arg1 = 1;
			handler.sendMessage(msg);// 发出消息
		}
	}

	/**
	 * 显示数据
	 */
	public abstract void onResult(Object result);

	public abstract void onUpdate(Object result, int phase);

	protected void startLoadThread() {
		if (params.length == 1
				|| (params.length == 8 && params[2]
						.equals(ChannelLoadType.channel_List))) {
			new Thread(new ServiceLoadRunnable(this)).start();
		}
	}
}
