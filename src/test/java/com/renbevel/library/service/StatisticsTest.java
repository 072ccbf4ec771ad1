package com.renbevel.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import server.StandInServer;

/** Usage statistics from a gallery tap, and the service's heartbeat that asks for the update list. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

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
			for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++)
				Thread.sleep(10);
			Thread.sleep(200);
			assertTrue(asked.isEmpty());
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
