package com.lz.activity.qinghai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.activity.qinghai.activity.LoadingActivity;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.PrefsUtil;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The start command (not a test; excluded from the test run): mvn -q test -Dtest=RunApp
 * [-Dactivity=class] [-Dextras=key=value,...] [-Dseconds=5] [-Dagreed]. Robolectric hosts the app: it creates the application
 * and LoadingActivity's launcher entry from the manifest; this plays the system's part (creates started services, starts
 * started activities) while the main looper runs for the given virtual seconds, then prints the
 * visible texts of the top screen and writes target/run-app.png. -Dagreed starts with the agreement
 * already accepted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		StandInServer.start();
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		// Marks the agreement accepted under the app name plus PREF_KEY_SUFFIX, so the run starts
		// past it.
		if (System.getProperty("agreed") != null) {
			PrefsUtil.putBoolean("app_preference", app, app.getString(R.string.app_name) + AppInitializer.PREF_KEY_SUFFIX, true);
		}
		String name = System.getProperty("activity");
		if (name == null || name.isEmpty()) {
			// two launcher entries (the portal has its own): LoadingActivity's is the app's start
			name = launcherEntry(app, LoadingActivity.class).name;
		}
		Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
		Intent intent = new Intent().setClassName(app, name);
		// The key is the text before the first '=', and the value is everything after it: "q=a=b"
		// gives q → "a=b". Without '=', "flag" gives flag → "flag".
		for (String extra : System.getProperty("extras", "").split(",")) { // -Dextras=key=value,...: string extras
			if (!extra.isEmpty()) intent.putExtra(extra.split("=")[0], extra.substring(extra.indexOf('=') + 1));
		}
		Activity top = start(intent);
		// Virtual time advances in 50 ms rounds, so the default 5 seconds is 100 rounds.
		for (int ms = 0; ms < Integer.getInteger("seconds", 5) * 1000; ms += 50) {
			for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
				String service = started.getComponent().getClassName();
				// Each service class is created once; later intents for it are only new start
				// commands, as on a device.
				if (!services.containsKey(service)) {
					services.put(service, Robolectric.buildService(Class.forName(service).asSubclass(Service.class), started).create());
				}
				services.get(service).withIntent(started).startCommand(0, ms);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// A real sleep, because idleFor only moves the main looper, while LzCommonService's
			// workers run in real time.
			Thread.sleep(50); // the app's background threads run in real time
			for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;) {
				// Each started activity becomes the top screen; earlier screens are not finished.
				top = start(started);
			}
		}
		System.out.println("screen: " + top.getClass().getName() + (top.isFinishing() ? " (finished)" : ""));
		View decor = top.getWindow().getDecorView();
		print(decor);
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap)); // twice: views such as BottomMenuView set their image while drawing
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/run-app.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/run-app.png");
	}

	/** The manifest's MAIN/LAUNCHER entry of the given activity. */
	static ActivityInfo launcherEntry(Application app, Class<? extends Activity> activity) {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// get() throws NoSuchElementException when the activity has no MAIN/LAUNCHER entry.
		return app.getPackageManager().queryIntentActivities(main, 0).stream().map(launcher -> launcher.activityInfo)
				.filter(info -> info.name.equals(activity.getName())).findFirst().get();
	}

	static Activity start(Intent intent) throws Exception {
		System.out.println("activity: " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	static void print(View view) {
		// An invisible view hides its whole subtree. Empty texts are never printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
