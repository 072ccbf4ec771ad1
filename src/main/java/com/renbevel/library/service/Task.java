package com.renbevel.library.service;

/**
 * 任务内容结构
 * 
 */
public class Task {

	// 回调
	private TaskCallback callback;

	// 执行结果
	private Object result;

	// 优先级
	int priority = 0;

	public Task() {
	}

	/**
	 * Passing a callback here queues the task at once through setCallback.
	 */
	public Task(TaskCallback callback) {
		this.setCallback(callback);
	}

	/**
	 * 返回执行结果数据
	 * 
	 * @return 执行结果
	 */
	public Object getResult() {
		// Null until TaskRunnable stores the value returned by execute.
		return result;
	}

	/**
	 * 设置优先级
	 * 
	 * @param priority
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * 设置回调
	 * 
	 * @param callback
	 *            回调函数
	 */
	public void setCallback(TaskCallback callback) {
		this.callback = callback;

		// Every call passes this task to LzCommonService.addTask, so fields the task depends on
		// must be set before this.
		LzCommonService.addTask(this);
	}

	/**
	 * 设置执行结果
	 * 
	 * @param result
	 *            执行结果
	 */
	public void setResult(Object result) {
		this.result = result;
	}

	/**
	 * 返回回调方法
	 * 
	 * @return 回调方法
	 */
	public TaskCallback getCallback() {
		return callback;
	}

}
