/*
 * Checks that StatisticsManager counts a repeated action in one row and writes its XML report, and
 * that creating LzCommonService schedules one delayed request to the update path. Requests are
 * observed through a ProxySelector that records every URI whose path starts with /wendao/update/
 * and always answers NO_PROXY. The system selector is put back and the service destroyed even when
 * an assertion fails.
 */
package com.renbevel.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renbevel.library.core.db.dbbean.Action;
import com.renbevel.library.core.store.StatisticsManager;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.StandInServer;

/** Usage statistics from a gallery tap, and the service's heartbeat that asks for the update list. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	final Context app = RuntimeEnvironment.getApplication();

	static Action plateView(String plateId) {
		Action action = new Action();
		action.setActionId("1004");
		action.setProductId("593");
		action.setVolumeId("2015-01");
		action.setPlateId(plateId);
		action.setSecondPosition("2");
		return action;
	}

	/** A repeated action of a counted kind adds to its stored row; the XML keeps its two positions apart. */
	@Test
	public void aRepeatedPlateViewIsCountedInItsRow() throws Exception {
		StatisticsManager statistics = StatisticsManager.getInstance(app);
		statistics.clearActions();
		// The three actions differ only in plate id, so two saves of A01 and one of A02 give two
		// rows, with A01 listed first.
		statistics.saveAction(plateView("A01"));
		statistics.saveAction(plateView("A01"));
		statistics.saveAction(plateView("A02"));
		List<Action> actions = statistics.loadActions();
		assertEquals(2, actions.size());
		assertEquals("2", actions.get(0).getOperationTimes());
		File xml = StatisticsManager.writeStatisticsXml(actions, "d1", "1.0", null, app);
		// The file is read as UTF-8 and searched for the secondPosition value 2 that plateView
		// set.
		assertTrue(new String(Files.readAllBytes(xml.toPath()), "utf-8").contains("<secondPosition>2</secondPosition>"));
	}

	@Test
	public void theHeartbeatRunsTheReportOnceAfterItsDelay() throws Exception {
		StandInServer.start();
		List<URI> asked = new CopyOnWriteArrayList<URI>(); // the update requests that reach the network
		ProxySelector system = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				if (uri.getPath().startsWith("/wendao/update/"))
					asked.add(uri);
				return List.of(Proxy.NO_PROXY);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		ServiceController<LzCommonService> service = Robolectric.buildService(LzCommonService.class).create();
		try {
			// Waits up to 2 seconds until the main looper has a task scheduled, which shows the
			// service has posted its delayed work.
			for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++)
				Thread.sleep(10);
			// 200 ms with the looper left idle, and still no request, shows nothing is asked
			// before the delay runs.
			Thread.sleep(200);
			assertTrue(asked.isEmpty());
			// Moves the looper's clock 10 seconds ahead, running tasks due in that time. The
			// request may arrive after idleFor returns, so the test polls for up to 2 seconds. The
			// extra 300 ms lets a second request show up before the count of exactly one is
			// checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			for (int i = 0; i < 200 && asked.isEmpty(); i++)
				Thread.sleep(10);
			Thread.sleep(300);
			assertEquals(1, asked.size());
		} finally {
			ProxySelector.setDefault(system);
			service.destroy();
		}
	}
}
