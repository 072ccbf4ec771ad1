package com.lz.activity.qinghai.activity;

import android.os.AsyncTask;

/**
 * Keeps the launcher image on screen for a while, then shows the agreement.
 */
class NoticeLoadTask extends AsyncTask<Void, Void, Void> {
	static final long SHOW_TIME = 2000;
	final LoadingActivity activity;

	NoticeLoadTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// An interrupt only ends the wait early; the agreement is still shown.
			Thread.sleep(SHOW_TIME);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread after the wait, whether or not the activity is still in front.
		activity.showProtocols();
	}
}
