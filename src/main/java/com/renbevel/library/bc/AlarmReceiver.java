/*
 * setAlarm schedules this receiver on a repeating alarm; each broadcast starts a thread that asks
 * the server for pushes since the stored push_time.
 */
package com.renbevel.library.bc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.parser.PushParser;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.store.PushDataHandler;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.service.request.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 定时获取推送数据：只取上次获取之后的推送，交给PushDataHandler保存。
 * 选好服务器(推送接收已开启)之前不获取。
 */
public class AlarmReceiver extends BroadcastReceiver {

	public void setAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
		// Fires first right away, then every fifteen minutes; RTC alarms do not wake a sleeping
		// device.
		alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, operation);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final Context appContext = context.getApplicationContext();
		if (!((GlobalCore) appContext).isPushReceiverEnabled()) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				// Taken before the request, so pushes that arrive while it runs fall after the
				// next start time and are still fetched next round.
				String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				String last = PrefsUtil.getString("app_preference", appContext, "push_time");
				String url = ServerManager.getServerConfig().getBaseUrl() + "/wendao/push/queryPushMessageRefreshAction.action"
						+ (last == null ? "" : "?start=" + last.replace(" ", "%20"));
				Map data = (Map) RequestManager.getInstance().request(appContext, url, PushParser.getInstance(), null);
				if (data != null) {
					// Saved only when the request returned data, so a failed fetch retries from
					// the same start.
					PrefsUtil.putString("app_preference", appContext, "push_time", now);
					PushDataHandler.getInstance().handlePushData(appContext, data);
				}
			}
		}.start();
	}
}
