/*
 * Click handler for the agreement's reject button; it closes the loading screen and saves nothing.
 */
package com.lz.activity.qinghai.activity;

import android.view.View;

/**
 * Rejecting the agreement leaves the app.
 */
class ProtocolRejectListener implements View.OnClickListener {
	final LoadingActivity activity;

	ProtocolRejectListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
