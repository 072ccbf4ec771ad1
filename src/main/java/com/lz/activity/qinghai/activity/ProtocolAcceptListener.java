/*
 * Click handler for the agreement's accept button: it records acceptance in preferences and then
 * replaces the loading screen with the main screen.
 */
package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.view.View;

import com.lz.activity.qinghai.R;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.PrefsUtil;

/**
 * Accepting the agreement stores the flag that LoadingActivity reads and opens the main screen.
 */
class ProtocolAcceptListener implements View.OnClickListener {
	final LoadingActivity activity;

	ProtocolAcceptListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The key is the app name followed by the library's suffix, stored as true in the
		// "app_preference" file.
		PrefsUtil.putBoolean("app_preference", activity, activity.getString(R.string.app_name) + AppInitializer.PREF_KEY_SUFFIX, true);
		activity.startActivity(new Intent(activity, WelcomeActivity.class));
		// Finishing takes the loading screen off the back stack, so Back from the main screen does
		// not return to the agreement.
		activity.finish();
	}
}
