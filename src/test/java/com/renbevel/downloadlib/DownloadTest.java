/*
 * Tests DownloadService end to end: commands go out as started intents on a plain Activity, and
 * deliver hands them to a ServiceController while a receiver records the type of every download
 * broadcast. setUp mounts a shadow SD card under target/sdcard, empties its Download folder, drops
 * the DownloadDb singleton and clears the stored download list, so each test starts like a new
 * process. Most tests swap the AsyncTask executor for transfers::add, so a transfer runs only when
 * the test calls run, and pause, delete or stop can act before any byte is written. Rows are found
 * by the bean's uuid tag, and results are compared byte for byte with the files under
 * stubs/server/data/files.
 */
package com.renbevel.downloadlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;

import com.renbevel.downloadlib.data.DownloadDb;
import com.renbevel.downloadlib.data.PreferenceStore;
import com.renbevel.downloadlib.data.StorageUtils;
import com.renbevel.downloadlib.services.DownloadBean;
import com.renbevel.downloadlib.services.DownloadService;
import com.renbevel.downloadlib.services.IDownloadService;
import com.renbevel.downloadlib.ui.DownloadListAdapter;
import com.renbevel.downloadlib.ui.ViewHolder;
import com.renbevel.library.core.server.ServerManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import server.StandInServer;

/** Downloads from the stand-in server through DownloadService, its broadcast and DownloadListAdapter. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * The server folder of the test files. It is appended to the file server address to build
	 * URLs, and to stubs/server/data/files to read the expected bytes.
	 */
	static final String PLATES = "/sysfiles/462/1/20150127233216/";
	/**
	 * Static, so every test in the run uses the same card root, as the note in setUp requires.
	 */
	static final Path SDCARD = Paths.get("target/sdcard").toAbsolutePath();
	Activity context;
	ListView listView;
	String fileServer;
	File folder;
	ServiceController<DownloadService> service;
	int startId;
	/**
	 * The "type" extra of each download broadcast in arrival order, or -1 if absent; the tests
	 * check 6 for added, 0 for progress and 1 for done.
	 */
	final List<Integer> broadcasts = new CopyOnWriteArrayList<Integer>();
	/** transfers the download tasks hand to their executor, run when a test says */
	final List<Runnable> transfers = new CopyOnWriteArrayList<Runnable>();

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		fileServer = ServerManager.getServerConfig().getAddress("FILE_SERVER", true);
		// a device with a mounted SD card with room (one card for the run: StorageUtils keeps its root), an
		// empty download folder, and a new process: the store is opened anew
		Files.createDirectories(SDCARD);
		ShadowEnvironment.setExternalStorageDirectory(SDCARD);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 1000 blocks, all free and available, so the room check passes.
		ShadowStatFs.registerStats(SDCARD.toFile(), 1000, 1000, 1000);
		folder = new File(SDCARD.toFile(), "Download");
		// Only the folder's direct files are deleted, so a partial or finished file one test
		// writes does not reach the next.
		for (File f : folder.exists() ? folder.listFiles() : new File[0])
			f.delete();
		// Nulls DownloadDb's static instance so the next getInstance opens the store with this
		// test's context instead of reusing an earlier test's.
		java.lang.reflect.Field db = DownloadDb.class.getDeclaredField("instance");
		db.setAccessible(true);
		db.set(null, null);
		StorageUtils.setSavePath("Download/");
		context = Robolectric.buildActivity(Activity.class).setup().get();
		PreferenceStore.getPrefs(context).edit().clear().commit(); // no download of an earlier test to restore
		listView = new ListView(context);
		context.setContentView(listView);
		service = Robolectric.buildService(DownloadService.class).create();
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				broadcasts.add(i.getIntExtra("type", -1));
			}
		}, new IntentFilter(context.getPackageName() + ".downloadbroadcast"));
	}

	/** Each test's app start chooses a server (about 3 s, one at a time): none is left to hold up the next class. */
	@AfterClass
	public static void awaitTheServerChoices() throws InterruptedException {
		// Joins every live thread whose class is named NetCheckThread; join has no timeout, so
		// this waits as long as they run.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getSimpleName().equals("NetCheckThread"))
				thread.join();
	}

	/** The host's part: hands the intents the caller started to DownloadService, then runs the main looper. */
	void deliver() {
		// Drains every queued start, giving each a new startId, then idles the main looper so the
		// broadcasts and posts they caused are handled.
		for (Intent i; (i = shadowOf(context.getApplication()).getNextStartedService()) != null;)
			service.withIntent(i).startCommand(0, ++startId);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void await(BooleanSupplier condition) throws InterruptedException {
		// Up to 1000 passes of idling the main looper and sleeping 10 ms, about 10 s, before the
		// final assertTrue fails.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	byte[] plate(String name) throws Exception {
		return Files.readAllBytes(Paths.get("stubs/server/data/files" + PLATES + name));
	}

	DownloadBean add(DownloadListAdapter adapter, String name) {
		// The service gets the bean before the adapter has a row for it, and the row starts as not
		// paused.
		DownloadBean bean = new DownloadBean(fileServer + PLATES + name, "Download/");
		send(6, bean);
		adapter.addItem(bean, false);
		return bean;
	}

	/** Starts DownloadService with a command (6 add, 7 stop, 2 start all ...), as README's example does. */
	void send(int type, DownloadBean bean) {
		// The action plus setPackage sends the intent to DownloadService inside this app; bean may
		// be null for commands 2 and 7.
		Intent intent = new Intent(context.getPackageName() + ".downloadservices").setPackage(context.getPackageName());
		intent.putExtra("type", type);
		intent.putExtra("url", bean);
		context.startService(intent);
		deliver();
	}

	/** The bean as a service gets it from the system on a device: parcelled, so another object. */
	static DownloadBean parcelled(DownloadBean bean) {
		Parcel parcel = Parcel.obtain();
		bean.writeToParcel(parcel, 0);
		// Rewinds before reading, or createFromParcel would start at the end of the written data.
		// The result has equal fields but is a new object, so the service must match beans by
		// content.
		parcel.setDataPosition(0);
		return DownloadBean.CREATOR.createFromParcel(parcel);
	}

	/** Clicks a button of the download's row in the list, as the user does. */
	void click(DownloadBean bean, int button) {
		// Idles first so the adapter's rows are laid out; if no row carries the bean's uuid,
		// findViewWithTag returns null and the click throws.
		shadowOf(Looper.getMainLooper()).idle();
		listView.findViewWithTag(bean.uuid).findViewById(button).performClick();
		deliver();
	}

	@Test
	public void readmeExampleDownloadsAFileWithProgressAndADoneBroadcast() throws Exception {
		// README's example, as written
		StorageUtils.setSavePath("Download/"); // the download folder on the SD card
		String fileServer = ServerManager.getServerConfig().getAddress("FILE_SERVER", true);
		DownloadBean bean = new DownloadBean(fileServer + "/sysfiles/462/1/20150127233216/A01.html.zip", "Download/");

		final DownloadListAdapter adapter = new DownloadListAdapter(context); // rows: pause, continue, delete
		listView.setAdapter(adapter);

		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				DownloadBean b = i.getParcelableExtra("url");
				int type = i.getIntExtra("type", -1);
				if (type == 6) { // added (waiting or running)
					adapter.addItem(b, i.getBooleanExtra("is_paused", false));
				} else if (type == 0) { // progress
					View row = listView.findViewWithTag(b.uuid);
					if (row != null)
						new ViewHolder(row).updateItem(b, i.getStringExtra("process_speed"), i.getStringExtra("process_progress"));
				} else if (type == 1) { // done: the file is in Download/
					adapter.removeItem(b);
				}
			}
		}, new IntentFilter(context.getPackageName() + ".downloadbroadcast"));

		Intent intent = new Intent(context.getPackageName() + ".downloadservices").setPackage(context.getPackageName());
		intent.putExtra("type", 6); // 6 add, 3 pause, 5 continue, 4 delete, 2 start all, 7 stop
		intent.putExtra("url", bean);
		context.startService(intent);
		// end of the example

		deliver();
		final File file = new File(folder, "A01.html.zip");
		await(() -> broadcasts.contains(1) && adapter.getCount() == 0); // each receiver gets the done broadcast in its turn
		// The LinkedHashSet keeps each type's first arrival and drops the repeated progress
		// broadcasts, so the order must be added, progress, done.
		assertEquals(Arrays.asList(6, 0, 1), new ArrayList<Integer>(new java.util.LinkedHashSet<Integer>(broadcasts)));
		assertArrayEquals(plate("A01.html.zip"), Files.readAllBytes(file.toPath()));
		assertFalse(new File(folder, "A01.html.zip.download").exists());
	}

	@Test
	public void pausedDownloadResumesWithARangeRequestFromItsDownloadFile() throws Exception {
		// AsyncTask work is queued in transfers instead of run, so the pause below comes before
		// any byte moves.
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		listView.setAdapter(new DownloadListAdapter(context));
		byte[] plate = plate("A02.html.zip");
		File part = new File(folder, "A02.html.zip.download");
		// The first 100 bytes of the real file, as a paused download leaves them.
		Files.write(part.toPath(), Arrays.copyOf(plate, 100)); // as an earlier pause left it
		DownloadBean bean = add((DownloadListAdapter) listView.getAdapter(), "A02.html.zip");
		await(() -> transfers.size() == 1);

		click(bean, R.id.btn_pause);
		transfers.get(0).run(); // the paused transfer writes nothing more
		shadowOf(Looper.getMainLooper()).idle();
		// Still 100 bytes and no done broadcast, so the paused transfer stopped without writing.
		assertEquals(100, part.length());
		assertFalse(broadcasts.contains(1));

		click(bean, R.id.btn_continue);
		// Continue queues a second transfer; once it runs, the final file must equal the whole
		// served file.
		await(() -> transfers.size() == 2);
		transfers.get(1).run();
		await(() -> broadcasts.contains(1));
		assertArrayEquals(plate, Files.readAllBytes(new File(folder, "A02.html.zip").toPath()));
	}

	@Test
	public void deleteRemovesTheDownloadFromTheListAndTheStore() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		DownloadListAdapter adapter = new DownloadListAdapter(context);
		listView.setAdapter(adapter);
		DownloadBean bean = add(adapter, "A03.html.zip");
		await(() -> transfers.size() == 1); // started, so stored
		assertNotNull(DownloadDb.getInstance(context).findByUrlKey(bean.uuid));
		assertTrue(PreferenceStore.getUrls(context).contains(bean.uuid)); // (an earlier test's manager may hold its own)

		click(bean, R.id.btn_delete);
		// The row goes at once, and the store and the stored uuid list lose the bean in the same
		// click.
		assertEquals(0, adapter.getCount());
		assertNull(DownloadDb.getInstance(context).findByUrlKey(bean.uuid));
		assertFalse(PreferenceStore.getUrls(context).contains(bean.uuid));
		// The transfer queued before the delete runs late and must not leave a file.
		transfers.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(folder, "A03.html.zip").exists());
	}

	@Test
	public void aFourthDownloadWaitsUntilOneOfThreeFinishes() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		DownloadListAdapter adapter = new DownloadListAdapter(context);
		listView.setAdapter(adapter);
		String[] names = { "A01.html.zip", "A02.html.zip", "A03.html.zip", "A04.html.zip" };
		List<DownloadBean> beans = new ArrayList<DownloadBean>();
		for (String name : names)
			beans.add(add(adapter, name));
		await(() -> transfers.size() == 3);
		send(6, parcelled(beans.get(0))); // added again while it runs
		send(6, parcelled(beans.get(3))); // and while it waits: neither is added twice
		// Four added broadcasts, one per first add. The two parcelled copies add none, because the
		// service matches them to its entries by content.
		assertEquals(4, java.util.Collections.frequency(broadcasts, 6));
		// 1.5 s covers at least one queue check, yet the waiting download still gets no transfer.
		Thread.sleep(1500); // the manager looks at its queue every second
		assertEquals(3, transfers.size());

		transfers.get(0).run();
		await(() -> transfers.size() == 4);
		for (int i = 1; i < 4; i++)
			transfers.get(i).run();
		await(() -> java.util.Collections.frequency(broadcasts, 1) == 4);
		for (String name : names)
			assertArrayEquals(plate(name), Files.readAllBytes(new File(folder, name).toPath()));
	}

	@Test
	public void aMultiFileDownloadResumesItsFirstFileAndSavesTheNextUnderItsName() throws Exception {
		byte[] first = plate("A01.html.zip");
		Files.write(new File(folder, "A01.html.zip.download").toPath(), Arrays.copyOf(first, 100)); // as a pause left it
		// One bean for two URLs. The second URL carries a query, but its file is saved under the
		// path's last segment without the query.
		send(6, new DownloadBean(Arrays.asList(fileServer + PLATES + "A01.html.zip", fileServer + PLATES + "A02.html.zip?from=/news"), "Download/"));
		await(() -> broadcasts.contains(1));
		// The first file is complete even though it started from the 100-byte partial file.
		assertArrayEquals(first, Files.readAllBytes(new File(folder, "A01.html.zip").toPath()));
		assertArrayEquals(plate("A02.html.zip"), Files.readAllBytes(new File(folder, "A02.html.zip").toPath()));
	}

	@Test
	public void startAllAfterStopAllTakesTheDownloadUpAgain() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		add(new DownloadListAdapter(context), "A04.html.zip");
		await(() -> transfers.size() == 1);
		// Command 7 stops all downloads, with a null bean extra; the transfer queued before it
		// then writes nothing.
		send(7, null);
		transfers.get(0).run(); // stopped: writes nothing
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(broadcasts.contains(1));

		// Command 2 starts everything again, queueing a new transfer that finishes the file.
		send(2, null);
		await(() -> transfers.size() == 2);
		transfers.get(1).run();
		await(() -> broadcasts.contains(1));
		assertArrayEquals(plate("A04.html.zip"), Files.readAllBytes(new File(folder, "A04.html.zip").toPath()));
	}

	@Test
	public void aBoundClientResumesAPausedDownloadAndCancelsARunningOne() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		final IDownloadService[] client = new IDownloadService[1];
		// Robolectric delivers the binder through the main looper, which await idles, and the
		// binder is used directly as the IDownloadService.
		context.bindService(new Intent(context, DownloadService.class), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				client[0] = (IDownloadService) binder;
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);
		await(() -> client[0] != null);
		DownloadBean a = new DownloadBean(fileServer + PLATES + "A01.html.zip", "Download/");
		DownloadBean b = new DownloadBean(fileServer + PLATES + "A02.html.zip", "Download/");
		client[0].addDownload(a);
		client[0].addDownload(b);
		await(() -> transfers.size() == 2);
		// Pausing and resuming a queues a third transfer, while b is cancelled with its transfer
		// still queued.
		client[0].pauseDownload(a);
		client[0].resumeDownload(a);
		client[0].cancelDownload(b);
		await(() -> transfers.size() == 3);
		for (Runnable transfer : transfers)
			transfer.run();
		await(() -> java.util.Collections.frequency(broadcasts, 1) == 2); // b's (cancelled) and a's
		assertArrayEquals(plate("A01.html.zip"), Files.readAllBytes(new File(folder, "A01.html.zip").toPath()));
		// The cancelled b leaves no file and no stored record.
		assertFalse(new File(folder, "A02.html.zip").exists());
		assertNull(DownloadDb.getInstance(context).findByUrlKey(b.uuid));
	}

	@Test
	public void aRowTakingOverThePausedRowsViewShowsItsDownloadRunning() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(transfers::add);
		DownloadListAdapter adapter = new DownloadListAdapter(context);
		listView.setAdapter(adapter);
		DownloadBean a = add(adapter, "A01.html.zip"), b = add(adapter, "A02.html.zip");
		click(a, R.id.btn_pause);
		click(a, R.id.btn_delete); // b's row moves up
		shadowOf(Looper.getMainLooper()).idle();
		// b's row, now in the view that a's paused row had, shows the running buttons: pause
		// visible, continue gone.
		assertEquals(View.VISIBLE, listView.findViewWithTag(b.uuid).findViewById(R.id.btn_pause).getVisibility());
		assertEquals(View.GONE, listView.findViewWithTag(b.uuid).findViewById(R.id.btn_continue).getVisibility());

		click(b, R.id.btn_pause);
		add(adapter, "A03.html.zip"); // the rows are bound anew: b stays paused
		await(() -> transfers.size() == 3); // (started before the next test)
		// After the rows are bound again, b still shows continue, the paused look.
		assertEquals(View.VISIBLE, listView.findViewWithTag(b.uuid).findViewById(R.id.btn_continue).getVisibility());
	}
}
