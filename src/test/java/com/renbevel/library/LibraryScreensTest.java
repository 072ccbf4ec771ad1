/*
 * Drives the weather detail screen and the splash screen under Robolectric with native graphics,
 * and checks their texts and the centre pixel colour of their images. Images load in the
 * background and are delivered on the main looper, so waitFor keeps idling that looper until a
 * check holds, and centre reads 0 until an ImageView holds a bitmap. The weather screen is tried
 * both with a forecast handed in its intent and with no forecast, fetching its own from
 * StandInServer, which startServer starts before the class's tests.
 */
package com.renbevel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevel.library.core.bean.Forcast;
import com.renbevel.library.core.bean.YahooWeather;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The library's weather and splash screens, started by their intents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryScreensTest {
	// centre colours of the placeholder images: assets sunny, snow and boot; the server's splash picture
	static final int SUNNY = 0xFFF09614, SNOW = 0xFF5AAAE6, BOOT = 0xFF1E3C78, PICTURE = 0xFFE6B428;
	final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		StandInServer.start();
	}

	/** Runs the main looper until the check holds; background loads finish on it. */
	static void waitFor(Callable<Boolean> check) throws Exception {
		// Up to 200 rounds of 25 ms, about 5 seconds. Each round sleeps first so a loading thread
		// can finish, then idles the main looper to run what that thread posted.
		for (int i = 0; i < 200 && !check.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(check.call());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the pixel at the bitmap's middle, for example (50, 50) of a 100 by 100 bitmap, or 0
	 * while the view has no bitmap. All four expected colours have alpha FF, so 0 never matches
	 * one of them.
	 */
	static int centre(Activity activity, int id) {
		BitmapDrawable image = (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
		Bitmap bitmap = image == null ? null : image.getBitmap();
		return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void weatherShowsTheThreeDaysItIsGiven() throws Exception {
		YahooWeather weather = new YahooWeather();
		weather.setCity("格尔木");
		for (String[] day : new String[][] { { "1 Feb 2015", "weather_snow.png", "小雪", "-20~-8℃" },
				{ "2 Feb 2015", "weather_cloudy.png", "阴", "-18~-6℃" }, { "3 Feb 2015", "weather_sunny.png", "晴", "-16~-3℃" } }) {
			Forcast forcast = new Forcast();
			forcast.setDate(day[0]);
			forcast.setIconName(day[1]);
			forcast.setWeather(day[2]);
			forcast.setTemperature(day[3]);
			weather.getForecasts().add(forcast);
		}
		// the extra as the screen gets it from another process: through a parcel
		Parcel parcel = Parcel.obtain();
		// Writing the whole intent to a parcel and reading it back hands the screen a rebuilt
		// YahooWeather rather than the same object, so the extra's own write and read code runs.
		// setDataPosition(0) rewinds the parcel before it is read.
		new Intent(context, TianqiDetailActivity.class).putExtra("yahooweather", weather).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		final Activity activity = Robolectric.buildActivity(TianqiDetailActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
		// The third day's image is the last one checked. The first day was given weather_snow.png
		// and the third weather_sunny.png, which yield the SNOW and SUNNY centre colours.
		waitFor(() -> centre(activity, R.id.tianqi_houtian_img) != 0);
		assertEquals("格尔木", text(activity, R.id.tianqi_cityname));
		// The date was given as "1 Feb 2015", so this shows that the screen rewrites it with the
		// year first.
		assertTrue(text(activity, R.id.tianqi_dateandweek).startsWith("2015"));
		assertEquals("小雪|阴|晴", text(activity, R.id.tianqi_weather1) + "|" + text(activity, R.id.tianqi_weather2) + "|"
				+ text(activity, R.id.tianqi_weather3));
		assertEquals("-20~-8℃|-16~-3℃", text(activity, R.id.tianqi_temp1) + "|" + text(activity, R.id.tianqi_temp3));
		assertEquals(SNOW, centre(activity, R.id.tianqi_jintian_img));
		assertEquals(SUNNY, centre(activity, R.id.tianqi_houtian_img));
	}

	@Test
	public void weatherFetchesTheForecastOfItsCity() throws Exception {
		// Only isValues is set and no forecast is given, so the screen must fetch one, and the
		// expected city 西宁 comes from the server's answer.
		final Activity activity = Robolectric.buildActivity(TianqiDetailActivity.class,
				new Intent(context, TianqiDetailActivity.class).putExtra("isValues", true)).setup().get();
		waitFor(() -> centre(activity, R.id.tianqi_houtian_img) != 0);
		assertEquals("西宁", text(activity, R.id.tianqi_cityname));
		assertEquals("晴|多云|小雪", text(activity, R.id.tianqi_weather1) + "|" + text(activity, R.id.tianqi_weather2) + "|"
				+ text(activity, R.id.tianqi_weather3));
		assertEquals("-15~-2℃", text(activity, R.id.tianqi_temp3));
		assertEquals(SUNNY, centre(activity, R.id.tianqi_jintian_img));
	}

	@Test
	public void splashShowsTheBootImageThenThePicture() throws Exception {
		// Only create() runs, so the boot image is checked right after onCreate, before the loaded
		// picture replaces it.
		final Activity activity = Robolectric.buildActivity(LoadingActivity.class).create().get();
		assertEquals(BOOT, centre(activity, R.id.loadingimage));
		waitFor(() -> centre(activity, R.id.loadingimage) == PICTURE);
	}
}
