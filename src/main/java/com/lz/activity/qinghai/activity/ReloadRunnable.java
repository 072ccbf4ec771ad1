package com.lz.activity.qinghai.activity;

/**
 * Runs the reload with the activity's lastCategoryId, which is read when the runnable runs.
 */
class ReloadRunnable implements Runnable {
	final ReloadClickListener listener;

	ReloadRunnable(ReloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.reloadAnswers(listener.activity.lastCategoryId);
	}
	
}
