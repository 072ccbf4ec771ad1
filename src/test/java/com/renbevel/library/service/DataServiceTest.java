/*
 * Calls the data service through ServiceConnector.executeWithService, each ServiceCall lambda on
 * its own daemon thread while the test thread idles the main looper so the binding can arrive.
 * Answers come from StandInServer and are checked in the maps and lists the service builds: paper
 * details with volumes and plates, a news detail, categories and a paper summary. The summary
 * tests also aim the service at a closed port. A server that is down is then answered from earlier
 * responses until clearCache drops them.
 */
package com.renbevel.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lz.activity.qinghai.b.ServiceCall;
import com.lz.activity.qinghai.c.ServiceConnector;
import com.renbevel.library.core.db.dbbean.EntryBean;
import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;
import com.renbevel.library.core.db.dbbean.PlateBean;
import com.renbevel.library.core.server.ServerManager;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The data service bound through ServiceConnector, each call through the proxy to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {
	final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		StandInServer.start();
	}

	/** Runs the call off the main thread, as the app does, while the main looper delivers the binding. */
	Object call(ServiceCall call) throws Exception {
		// The call runs off the test thread because the binding comes through the main looper,
		// which only this loop idles. The thread is a daemon so that a call that never ends cannot
		// keep the JVM running.
		FutureTask<Object> task = new FutureTask<Object>(() -> ServiceConnector.getInstance().executeWithService(context, call));
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
		// 2000 rounds of about 5 ms give roughly 10 seconds before the test fails.
		for (int i = 0; !task.isDone(); i++) {
			assertTrue("the service never answered", i < 2000);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// An exception thrown inside the call comes back from get wrapped in an
		// ExecutionException.
		return task.get();
	}

	static List<String> names(List entries) {
		List<String> names = new ArrayList<String>();
		for (Object entry : entries)
			names.add(entry instanceof PlateBean ? ((PlateBean) entry).getName() : ((EntryBean) entry).getName());
		return names;
	}

	@Test
	public void paperDetailWithItsVolumesAndPlates() throws Exception {
		Map detail = (Map) call(service -> service.getDefaultPaperDetail("593", null));
		assertEquals(Arrays.asList("2015-02", "2015-01"), names((List) detail.get("listVolumel")));
		List plates = (List) detail.get("listPlates");
		assertEquals(Arrays.asList("第1版", "第2版"), names(plates));
		PlateBean plate = (PlateBean) plates.get(1);
		assertEquals("青海科普", plate.getPaper().getName());
		assertEquals("科普画刊", plate.getSubject().getName());
		// The expected file name is built from the current FILE_SERVER address, so the check holds
		// whatever address the configuration gives.
		assertEquals(ServerManager.getServerConfig().getAddress("FILE_SERVER", true) + "/plates/593/2/A02", plate.getFileName());

		// Naming volume 2015-01 still lists both volumes, but only that volume's single plate,
		// A01.
		Map selected = (Map) call(service -> service.getPaperDetail("593", "2015-01"));
		assertEquals(2, ((List) selected.get("listVolumel")).size());
		assertEquals("A01", ((PlateBean) ((List) selected.get("listPlates")).get(0)).getPlateName());
		assertEquals(1, ((List) selected.get("listPlates")).size());
	}

	@Test
	public void newsDetailByList() throws Exception {
		Map map = (Map) call(service -> service.getPaperByList(Arrays.asList("5", "102", "1")));
		NewsChannelNewsDetail detail = (NewsChannelNewsDetail) map.get("newChannelNewsDetail");
		assertEquals("102", detail.id);
		assertEquals("西宁地铁规划公示", detail.title);
		assertEquals("2015-01-26 12:00:00", detail.date);
		assertEquals("<p>规划方案向社会公示。</p>", detail.content);
		// Changing only the first element from "5" to "6" gives an empty map, not an exception.
		assertTrue(((Map) call(service -> service.getPaperByList(Arrays.asList("6", "102", "1")))).isEmpty());
	}

	@Test
	public void categories() throws Exception {
		List categories = (List) call(service -> service.getCategories());
		assertEquals(3, categories.size());
		assertEquals("农业", ((Map) categories.get(1)).get("name"));
	}

	static final String SUMMARY = "/wendao/router/queryPaperSummaryAction.action";

	/** The paper summary by URL, from the stand-in or (down) from a port that nothing listens on */
	Map summary(boolean down) throws Exception {
		String server = ServerManager.getServerConfig().getRouterUrl();
		if (down) {
			// Port 0 lets the system pick a free port. The socket closes when the try block ends,
			// so nothing listens on the port when the call is made.
			try (ServerSocket socket = new ServerSocket(0)) {
				server = "http://127.0.0.1:" + socket.getLocalPort();
			}
		}
		String url = server + SUMMARY;
		return (Map) call(service -> service.getPaperByUrl(url));
	}

	@Test
	public void aServerThatIsDownIsAnsweredFromTheLastResponse() throws Exception {
		Map papers = summary(false);
		assertEquals(3, ((List) papers.get("product")).size());
		// The down server's answer equals the first one even though the URL's host and port
		// differ, so the earlier response is found by more than the full URL.
		assertEquals(papers, summary(true));
	}

	@Test
	public void clearCacheDropsTheStoredResponses() throws Exception {
		summary(false);
		call(service -> {
			service.clearCache();
			return null;
		});
		// After clearCache there is nothing to fall back on, and the down server gives an empty
		// map.
		assertTrue(summary(true).isEmpty());
	}
}
