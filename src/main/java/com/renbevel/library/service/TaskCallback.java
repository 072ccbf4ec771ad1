package com.renbevel.library.service;

/**
 * The value execute returns becomes the task result; onFinish then receives the task through
 * TaskHandler.
 */
public interface TaskCallback {

	/**
	 * 需要真实执行的逻辑
	 */
	public Object execute();

	/**
	 * 当完成了执行以后，执行收尾动作
	 * 
	 * @param task
	 */
	public void onFinish(Task task);

}
