/*
 * Date formatting and time helpers; isRepeatedClick keeps its last accepted time in one static
 * field shared by every caller.
 */
package com.renbevel.library.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static int MODE_ONE = 1;
	public static int MODE_TWO = 2;
	public static int MODE_THREE = 3;

	private static long lastClickTime = 0;

	/**
	 * Only hour and minute are set, so today's date and the current seconds and milliseconds
	 * remain: at 10:15:42.300, getMillisAtTime(8, 0) gives today at 08:00:42.300.
	 */
	public static long getMillisAtTime(int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		long time = calendar.getTimeInMillis();
		Logger.warn("time : " + time);
		return time;
	}

	public static String formatToday() {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		return formater.format(new Date());
	}

	public static String formatDate(Date date) {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		return formater.format(date);
	}

	/**
	 * 防止快速连击
	 */
	public static boolean isRepeatedClick() {
		// A rejected click leaves lastClickTime alone, so the window counts from the last accepted
		// click: accepted at t, a click at t+2000 returns true and one at t+3500 returns false.
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 3000)
			return true;
		else
			lastClickTime = time;
		return false;
	}

}
