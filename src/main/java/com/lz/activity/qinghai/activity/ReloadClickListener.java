package com.lz.activity.qinghai.activity;

import android.view.View;

/**
 * Reloads answers for the last used category id when the view is clicked.
 */
class ReloadClickListener implements View.OnClickListener {
	final ScienceAnswerActivity activity;

	ReloadClickListener(ScienceAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The reload is posted to the view's message queue instead of being run inside the click
		// callback.
		v.post(new ReloadRunnable(this));
	}
}
