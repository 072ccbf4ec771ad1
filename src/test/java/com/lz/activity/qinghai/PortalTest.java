/*
 * Checks MyWebVeiw under Robolectric: its launcher label, the URL its WebView loads, that a link
 * from that page is handled by its WebViewClient and loaded in the same WebView, and that back
 * must be pressed twice to finish it.
 */
package com.lz.activity.qinghai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.renbevel.library.core.net.http.HttpManager;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** The web portal: its page from the stand-in server, links kept in its WebView, a double back to leave. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
	@BeforeClass
	public static void startServer() throws Exception {
		StandInServer.start();
	}

	@Test
	public void portalLoadsItsPageAndOpensLinksInPlace() throws Exception {
		// the portal's own launcher entry, beside the app's
		Application app = RuntimeEnvironment.getApplication();
		ActivityInfo entry = RunApp.launcherEntry(app, MyWebVeiw.class);
		assertEquals("科学门户", entry.loadLabel(app.getPackageManager()).toString());
		// Started with the same MAIN/LAUNCHER intent a launcher would send, aimed at that entry.
		Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(entry.packageName, entry.name);
		MyWebVeiw activity = Robolectric.buildActivity(MyWebVeiw.class, start).setup().get();
		ShadowWebView web = shadowOf(activity.webView);
		String portal = web.getLastLoadedUrl();
		// The page is fetched directly, because Robolectric's WebView records loaded URLs without
		// fetching or rendering them.
		String page = new String(HttpManager.getInstance().openStream(portal).readAllBytes(), StandardCharsets.UTF_8);
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
		assertTrue(page, link.find());
		// Resolved against the portal URL, so a relative href becomes the absolute URL a WebView
		// would pass to its client.
		String url = new URL(new URL(portal), link.group(1)).toString();
		// true means the client took the URL itself; the next line shows it loaded it in place.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, url));
		assertEquals(url, web.getLastLoadedUrl());

		activity.onBackPressed(); // asks to press again
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
