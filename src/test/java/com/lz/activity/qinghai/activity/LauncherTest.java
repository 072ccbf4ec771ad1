/*
 * Robolectric tests that drive LoadingActivity through a first start (the launcher image, then the
 * agreement), the accept and reject outcomes, the area-tree check it runs, and the switching of
 * WelcomeActivity's bottom menu. Each test starts StandInServer and creates LzCommonService from
 * the start intent the application recorded, so background tasks have a service to run in, and
 * destroys it afterwards. waitFor polls a condition while idling the main looper. MoreTest and
 * QuestionsTest import it statically. The accept test relies on the choice stored by one launcher
 * being read by the next one built in the same test.
 */
package com.lz.activity.qinghai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.view.BottomMenuView;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.service.LzCommonService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The launcher (image, agreement, area tree check) and the main screen's bottom menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
	/**
	 * The Robolectric application. Its shadow records the services and activities that were
	 * started, and the setup and tests read those from it.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	ServiceController<LzCommonService> service;

	/** The system creates the task service that the application's start asked for: each test's tasks run in it. */
	@Before
	public void start() throws Exception {
		StandInServer.start();
		// Taking the recorded intent from the shadow's queue also removes it, so a later
		// getNextStartedService sees only services started during the test.
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
	}

	@After
	public void stopService() {
		// Destroyed after each test so that one test's service does not carry into the next.
		service.destroy();
	}

	static void waitFor(Callable<Boolean> check) throws Exception {
		// The check runs before every wait, so the loop ends as soon as it holds; 800 rounds of 25
		// ms sleep add up to 20 s, plus idling time.
		for (int i = 0; i < 800 && !check.call(); i++) { // up to 20 s: the machine may be busy
			// Runs the callbacks posted to the main thread, such as results handed back from
			// background tasks, which would otherwise never run.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// Checks once more, so a timeout fails as an assertion instead of returning quietly.
		assertTrue(check.call());
	}

	/** A first start: the launcher image, then the agreement. */
	static LoadingActivity agreement() throws Exception {
		// setup() takes the activity through create, start and resume, so the image is on screen
		// when the assertion runs.
		final LoadingActivity launcher = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertNotNull(launcher.findViewById(R.id.image));
		// The agreement appears later than the image, so the test waits until its accept button
		// exists.
		waitFor(() -> launcher.findViewById(R.id.receiver) != null);
		return launcher;
	}

	@Test
	public void acceptOpensTheMainScreenAndLaterStartsGoStraightThere() throws Exception {
		LoadingActivity launcher = agreement();
		launcher.findViewById(R.id.receiver).performClick();
		assertEquals(WelcomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());

		// A second launcher in the same test finds the stored acceptance. It goes straight to the
		// main screen and finishes, and the null image shows that it never showed the launcher
		// layout.
		LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		assertEquals(WelcomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
		assertNull(again.findViewById(R.id.image));
	}

	@Test
	public void rejectLeavesAndTheNextStartAsksAgain() throws Exception {
		LoadingActivity launcher = agreement();
		launcher.findViewById(R.id.reject).performClick();
		assertTrue(launcher.isFinishing());
		// Rejecting finishes the launcher without starting anything. The next launcher stays open,
		// which shows it asks again.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(Robolectric.buildActivity(LoadingActivity.class).setup().get().isFinishing());
	}

	@Test
	public void theLaunchersCheckStoresTheAreaTree() throws Exception {
		final CommunityareaTreeManager areas = CommunityareaTreeManager.getInstance(app);
		// Emptying the table first means the wait can only succeed with rows that the launcher's
		// check stores.
		areas.deleteAll();
		Robolectric.buildActivity(LoadingActivity.class).setup();
		// Casting the null to String picks that overload of queryByLevel. The expected list gives
		// both top-level names in their order.
		waitFor(() -> List.of("630100", "632100").equals(names(areas.queryByLevel((String) null))));
		assertEquals("/upload/areaTree_1.xml", PrefsUtil.getString("cache_manager", app, "version_community"));
	}

	static List<String> names(List<?> trees) {
		List<String> names = new ArrayList<String>();
		// Every element is cast to CommunityareaTree, so any other element type throws
		// ClassCastException.
		for (Object tree : trees) names.add(((CommunityareaTree) tree).getName());
		return names;
	}

	@Test
	public void aBottomMenuTapSwitchesThePage() throws Exception {
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
		// two plain fragments stand in for tabs not joined yet
		controller.get().tabs = new Object[][] { { R.id.bottom_news, Fragment.class }, { R.id.bottom_community, ListFragment.class } };
		WelcomeActivity main = controller.setup().get();
		BottomMenuView news = (BottomMenuView) main.findViewById(R.id.bottom_news);
		BottomMenuView community = (BottomMenuView) main.findViewById(R.id.bottom_community);
		// The mask keeps the top 4 bits of red, green and blue and drops alpha, matching the 4-bit
		// channels of the menu bitmap: 0xFF3A7BC8 becomes 0x307C0 padded as 0x307BC8 & 0xF0F0F0 =
		// 0x3070C0.
		int active = main.getResources().getColor(R.color.menuactivite) & 0xF0F0F0;
		// At start the first row's tab is shown and its item is tinted active.
		assertEquals(Fragment.class, main.getSupportFragmentManager().findFragmentById(R.id.tab_content).getClass());
		assertEquals(active, tint(news));

		community.performClick();
		// Idling lets the fragment transaction queued by the tap commit before the container is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof ListFragment);
		assertEquals(active, tint(community));
		assertNotEquals(active, tint(news));
	}

	/** The colour the item paints at its left edge (the menu bitmap is ARGB_4444: 4 bits a channel). */
	static int tint(BottomMenuView item) {
		Bitmap bitmap = item.createMenuBitmap();
		// Samples 4 px in from the left, halfway down, and masks the same way as the expected
		// colour so that the two compare.
		return bitmap.getPixel(4, bitmap.getHeight() / 2) & 0xF0F0F0;
	}
}
