/*
 * Reads the active network on each broadcast and passes its type, then its availability, to
 * NetManager.
 */
package com.renbevel.library.bc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renbevel.library.core.net.NetManager;
import com.renbevel.library.core.net.NetworkType;
import com.renbevel.library.core.server.Availability;

/**
 * 网络状态变化：记录网络类型，网络可用时由NetManager选择服务器
 */
public class DeviceNetStatusReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		NetworkType type = NetworkType.none;
		// Only a connected network counts; a missing or still-connecting one leaves the type as
		// none, reported as unavaliable.
		if (info != null && info.isConnected()) {
			// Anything other than Wi-Fi counts as mobile.
			type = info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.wifi : NetworkType.mobile;
		}
		// Type is set first so NetManager already knows it when the availability change arrives.
		NetManager.getInstance().setNetType(type);
		NetManager.getInstance().onAvailabilityChanged(context.getApplicationContext(),
				type == NetworkType.none ? Availability.unavaliable : Availability.avaliable);
	}
}
