/*
 * Connectivity checks that look at Wi-Fi and mobile networks through ConnectivityManager;
 * checkNetworkWithDialog also shows a dialog offering the Wi-Fi settings screen or cancel.
 */
package com.renbevel.library.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renbevel.library.R;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null on devices without Wi-Fi, which then count as not on Wi-Fi.
		NetworkInfo wifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifiAvaliable = wifi != null && wifi.isConnectedOrConnecting();
		if (wifiAvaliable) {
			return true;
		}
		boolean newtworkAvaliable = false;
		try {
			// The mobile lookup is wrapped because getNetworkInfo(TYPE_MOBILE) can return null on
			// a device without a mobile radio; the resulting exception is caught and the network
			// counts as unavailable.
			newtworkAvaliable = conManager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Wi-Fi was already found unavailable here, so the result depends only on the mobile
		// check.
		return wifiAvaliable | newtworkAvaliable;
	}

	/**
	 * Unlike isNetworkAvailable, this queries both networks before deciding.
	 */
	public static boolean checkNetworkWithDialog(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifiAvaliable = wifi != null && wifi.isConnectedOrConnecting();
		boolean newtworkAvaliable = false;
		try {
			newtworkAvaliable = conManager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (wifiAvaliable | newtworkAvaliable) {
			return true;
		} else {

			// The positive button opens Wi-Fi settings through SettingsClickListener and the
			// neutral one cancels through CancelClickListener; the method returns false straight
			// away without waiting for a choice.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(context.getResources().getString(R.string.loadNoInternet))
					.setMessage(
							context.getResources().getString(
									R.string.isCheckInternet))
					.setPositiveButton("\u93c4\ufffd", new SettingsClickListener(context))
					.setNeutralButton("\u935a\ufffd", new CancelClickListener()).show();

			return false;
		}
	}

}
