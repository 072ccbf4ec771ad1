/*
 * Robolectric tests of More_setActivity, opened the way a user reaches it: through the
 * options-menu item of WelcomeActivity whose title is the more string. Its list holds four rows,
 * which the tests open by position: favourites (0), clear cache (1), update check (2) and about
 * (3). Sub-pages replace the list inside the same activity, and the title is read from the action
 * bar's custom Button. The helpers open a row and idle, press a button of the latest dialog, and
 * long-press through real touch events. The update check's service intent is handed to the test's
 * service by hand through its controller.
 */
package com.lz.activity.qinghai.activity;

import static com.lz.activity.qinghai.activity.LauncherTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.QingHaiFavouriteManager;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;
import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.service.LzCommonService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** More, opened from the main screen's menu: favourites, clear cache, update check, about, back and up. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	final Application app = RuntimeEnvironment.getApplication();
	ServiceController<LzCommonService> service;
	/**
	 * Kept so that tests can recreate or rebuild the screen. more must be re-read from it
	 * afterwards.
	 */
	ActivityController<More_setActivity> controller;
	More_setActivity more;

	@Before
	public void openMore() throws Exception {
		StandInServer.start();
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
		WelcomeActivity main = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Menu menu = shadowOf(main).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			// The item is matched by its title rather than its position, and every item with that
			// title is clicked.
			if (menu.getItem(i).getTitle().equals(app.getString(R.string.more))) shadowOf(main).clickMenuItem(menu.getItem(i).getItemId());
		}
		// Built from the intent the main screen started, so it carries whatever extras the app
		// sends.
		controller = Robolectric.buildActivity(More_setActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		more = controller.get();
		// The rows are filled in asynchronously, so setup waits until all four are present.
		waitFor(() -> list().getCount() == 4);
	}

	@After
	public void stopService() {
		service.destroy();
	}

	ListView list() {
		return (ListView) more.findViewById(R.id.qinghai_listview);
	}

	String title() {
		// The custom view is cast to Button, so any other view type throws ClassCastException.
		return ((Button) more.getSupportActionBar().getCustomView()).getText().toString();
	}

	void open(int item) {
		// A null view is passed; both position and id are the row index.
		list().performItemClick(null, item, item);
		shadowOf(more.getMainLooper()).idle();
	}

	static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger held on the row past the long-press time, then lifted. */
	static void longPress(View list, View row) {
		long t = SystemClock.uptimeMillis();
		// getLeft and getTop are relative to the row's parent, so x and y give the row's centre in
		// the list's coordinates.
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the clock past the tap timeout plus the long-press timeout lets the pending
		// long-press callback fire while the finger is still down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
		// The lift keeps the down time t, so the view treats both events as one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aFavouriteIsListedOpensItsPageAndIsDeletedAfterConfirming() throws Exception {
		// toggleFavourite adds the item here, because the item is not yet saved when the test
		// starts.
		QingHaiFavourite saved = new QingHaiFavourite(null, 0L, 1401L, "", "", new Date(4102444800000L),
				ContentType.science_info.ordinal(), "MoreTest favourite", "summary", "source", "author", "http://127.0.0.1/news/1401.html");
		QingHaiFavouriteManager.getInstance(app).toggleFavourite(saved);
		open(0);
		assertEquals(app.getString(R.string.favourite), title());
		ListView favourites = list();
		// populateItems lays out the rows, so getChildAt(0) returns a view instead of null.
		shadowOf(favourites).populateItems();
		assertEquals("MoreTest favourite", ((TextView) favourites.getChildAt(0).findViewById(R.id.favourites_item_title)).getText());

		favourites.performItemClick(favourites.getChildAt(0), 0, 0);
		Intent detail = shadowOf(more).getNextStartedActivity();
		assertEquals(PageDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail is opened with the favourite type, not the science_info type the favourite
		// was saved with.
		assertEquals(ContentType.qinghai_favourite, detail.getSerializableExtra("type"));
		PageDetailActivity page = Robolectric.buildActivity(PageDetailActivity.class, detail).setup().get();
		assertEquals("http://127.0.0.1/news/1401.html", shadowOf(page.webView).getLastLoadedUrl());

		longPress(favourites, favourites.getChildAt(0));
		// peek leaves the queue unchanged, so null means the long press started no page.
		assertNull(shadowOf(more).peekNextStartedActivity()); // the long press does not open the page too
		// The negative button keeps the favourite.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(QingHaiFavouriteManager.getInstance(app).isFavourite(saved));
		int count = favourites.getCount();
		// The dialog is raised again by calling the listener directly. The positive button then
		// deletes the favourite, and the list shrinks by exactly one row.
		favourites.getOnItemLongClickListener().onItemLongClick(favourites, favourites.getChildAt(0), 0, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(QingHaiFavouriteManager.getInstance(app).isFavourite(saved));
		assertEquals(count - 1, favourites.getCount());
	}

	@Test
	public void clearingTheCacheEmptiesItsFolderAndRelabelsTheItem() throws Exception {
		File cache = new File(app.getFilesDir() + AppConfig.CACHE_DIR);
		cache.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(cache, "page.html"))) {
			// 1 << 20 is 1,048,576 bytes, which the row shows as 1.00M.
			out.write(new byte[1 << 20]);
		}
		// The size is computed when the screen is built, so the screen is rebuilt after the file
		// is written.
		more.finish();
		controller = Robolectric.buildActivity(More_setActivity.class).setup();
		more = controller.get();
		waitFor(() -> list().getCount() == 4);
		assertEquals("清理缓存    1.00M", ((Map<?, ?>) list().getItemAtPosition(1)).get("name"));

		open(1);
		press(DialogInterface.BUTTON_POSITIVE);
		// Clearing finishes asynchronously, so the test waits for the row's label to change.
		waitFor(() -> "缓存已清理".equals(((Map<?, ?>) list().getItemAtPosition(1)).get("name")));
		// Passes if the folder is either gone or empty.
		assertFalse(cache.exists() && cache.list().length > 0);
	}

	/** The update check runs in the task service that the item starts. */
	String checkForUpdate() throws Exception {
		open(2);
		Intent check = shadowOf(app).getNextStartedService();
		// 0 is the default, so this fails if the intent carries no reqCode extra.
		assertEquals(1, check.getIntExtra("reqCode", 0));
		// Resetting the toasts and keeping the current dialog lets the wait recognise a new result
		// by count or by reference.
		ShadowToast.reset();
		AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// startCommand with flags 0 and startId 1 hands the intent to the service that already
		// exists.
		service.withIntent(check).startCommand(0, 1);
		waitFor(() -> ShadowToast.shownToastCount() > 0 || ShadowAlertDialog.getLatestAlertDialog() != before);
		// The result is either a toast's text or the new dialog's message.
		return ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast()
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void theUpdateCheckShowsTheNewVersionsMessagesOrNoUpdate() throws Exception {
		// The new version's messages are shown one per line, each ending in a newline.
		assertEquals("新闻详情页可分享到微信\n修正社区公告的刷新\n", checkForUpdate());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.updateNow), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		press(DialogInterface.BUTTON_POSITIVE);
		File apk = new File(app.getFilesDir() + AppConfig.DOWNLOAD_DIR + "qinghai_1.1.apk");
		// The download runs in the background, so the test waits until the install activity is
		// started.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertTrue(apk.length() > 0);

		// Raising versionName to 1.1, the version of the downloaded apk, makes the check find no
		// update. The finally block restores 1.0 so that later tests see the starting version.
		AppInitializer.versionName = "1.1";
		try {
			assertEquals(app.getString(R.string.noAppUpdate), checkForUpdate());
		} finally {
			AppInitializer.versionName = "1.0";
		}
	}

	@Test
	public void aboutShowsTheVersion() {
		open(3);
		assertEquals(app.getString(R.string.aboutus), title());
		// The v1.0 suffix comes from AppInitializer.versionName.
		assertEquals("版本名称：" + app.getString(R.string.app_name) + "v1.0", ((TextView) more.findViewById(R.id.paper_name)).getText());
	}

	@Test
	public void backAndUpPopTheSubPagesAndTheTitle() throws Exception {
		open(3);
		// Back pops the about page and restores the list and its title.
		more.onBackPressed();
		shadowOf(more.getMainLooper()).idle();
		assertEquals(app.getString(R.string.more), title());
		// The list view is rebuilt and may be null for a moment, so the wait checks for null
		// first.
		waitFor(() -> list() != null && list().getCount() == 4);

		open(0);
		// Up first pops the sub-page. A second Up, with no sub-page left, finishes the screen.
		shadowOf(more).clickMenuItem(android.R.id.home);
		shadowOf(more.getMainLooper()).idle();
		assertEquals(app.getString(R.string.more), title());
		assertFalse(more.isFinishing());
		shadowOf(more).clickMenuItem(android.R.id.home);
		assertTrue(more.isFinishing());
	}

	@Test
	public void aRestoredScreenKeepsOneMenuThatStillOpensItsPages() throws Exception {
		// recreate() destroys the activity and restores it from saved state. One child in the
		// fragment layout means the restored list was not added twice.
		controller.recreate();
		more = controller.get();
		waitFor(() -> list() != null && list().getCount() == 4);
		assertEquals(1, ((ViewGroup) more.findViewById(R.id.more_fragment_layout)).getChildCount());
		open(3);
		assertEquals(app.getString(R.string.aboutus), title());
	}
}
