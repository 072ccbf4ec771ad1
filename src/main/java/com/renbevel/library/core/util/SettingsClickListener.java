/*
 * Dialog button handler that launches the system Wi-Fi settings screen using the context passed at
 * construction.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class SettingsClickListener implements DialogInterface.OnClickListener {

	final Context context;

	SettingsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		context.startActivity(new Intent(
				android.provider.Settings.ACTION_WIFI_SETTINGS));
	}

}
