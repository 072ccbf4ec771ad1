/*
 * Runs the main WelcomeActivity under Robolectric with the test server and the LzCommonService the
 * application asks to start, switching tabs by clicking bottom-bar items. waitFor drives the main
 * looper and real time until a check holds. The reader tests read the file the WebView last
 * loaded, drag across it to turn pages, and check the toasts at either end. The news-list test
 * reads titles from the list's wrapped adapter and edits server records by POST and DELETE so a
 * pull-to-refresh finds a newer item.
 */
package com.lz.activity.qinghai.tabpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.activity.WelcomeActivity;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;
import com.renbevel.library.core.db.dbbean.EntryBean;
import com.renbevel.library.core.db.dbbean.PlateBean;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.service.LzCommonService;
import com.renbevel.library.service.Task;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The science tabs of the main screen: the paper reader and the science news list. */
@RunWith(RobolectricTestRunner.class)
public class ScienceTabTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Created before and destroyed after each test.
	 */
	ServiceController<LzCommonService> service;

	@Before
	public void start() throws Exception {
		StandInServer.start();
		// Robolectric only records a started service, so the intent the application sent is taken
		// and the service is created from it.
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
	}

	@After
	public void stopService() {
		service.destroy();
	}

	static void waitFor(Callable<Boolean> check) throws Exception {
		// Up to 500 rounds, each advancing the main looper 20 ms and sleeping 20 ms of real time
		// so background threads progress; the final assert fails the test if the check never held.
		for (int i = 0; i < 500 && !check.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		assertTrue(check.call());
	}

	static WelcomeActivity tab(int item) {
		// setup runs create, start and resume; idling afterwards runs the work the tab click
		// posted.
		WelcomeActivity main = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		main.findViewById(item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The page the reader's WebView shows: the unpacked file's text */
	static String page(View webView) throws Exception {
		String url = shadowOf((WebView) webView).getLastLoadedUrl();
		return url == null || !url.startsWith("file:///") || url.contains("android_asset") ? String.valueOf(url)
				: new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), "utf-8");
	}

	/** A finger's drag across the view, from (x1, y1) to (x2, y2) */
	public static void drag(View view, float x1, float y1, float x2, float y2) {
		// Down at t, ten moves 5 ms apart at tenths of the distance, up at t+50; from x 250 to 30
		// each move steps 22 px left.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The reader tab, once it shows its first page */
	static WelcomeActivity reader() throws Exception {
		WelcomeActivity main = tab(R.id.bottom_science);
		final Spinner plates = (Spinner) main.findViewById(R.id.spinnerPlate);
		final View webView = main.findViewById(R.id.science_webView);
		// the default volume's plates, then those of the volume that the spinner selects
		waitFor(() -> plates.getAdapter() != null);
		// The default volume's adapter is remembered so the wait below holds until the spinner's
		// selected volume replaces it.
		final Adapter first = plates.getAdapter();
		waitFor(() -> plates.getAdapter() != first && page(webView).contains("高原上的星空"));
		return main;
	}

	@Test
	public void theReaderShowsTheVolumesPlatesAndPagesAndASwipeTurnsThePage() throws Exception {
		WelcomeActivity main = reader();
		final Spinner volumes = (Spinner) main.findViewById(R.id.spinnerVolume);
		final Spinner plates = (Spinner) main.findViewById(R.id.spinnerPlate);
		final View webView = main.findViewById(R.id.science_webView);
		// Volumes are listed newest first.
		assertEquals(Arrays.asList("2015-02", "2015-01"), names(volumes));
		assertEquals(Arrays.asList("第1版", "第2版"), names(plates));

		// A right-to-left drag turns to the next page; on the last page the same drag only shows a
		// toast.
		drag(webView, 250, 200, 30, 200);
		waitFor(() -> page(webView).contains("青稞的营养"));
		drag(webView, 250, 200, 30, 200);
		assertEquals("当前已是最后一页", ShadowToast.getTextOfLatestToast());

		// The second volume has one plate, so a left-to-right drag on its page reports the first
		// page.
		volumes.setSelection(1);
		waitFor(() -> plates.getCount() == 1 && page(webView).contains("冬季防寒"));
		drag(webView, 30, 200, 250, 200);
		assertEquals("当前已是第一页", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPlateWhoseDownloadFailsShowsTheErrorPage() throws Exception {
		ScienceFragment reader = downloadPlate("第9版", "/plates/593/9/A09", "A09", "2015-09");
		// Compared by URL, since page() returns asset URLs without reading them.
		waitFor(() -> page(reader.webView).equals("file:///android_asset/error.html"));
		assertTrue(new String(app.getAssets().open("error.html").readAllBytes(), "utf-8").contains("页面加载失败"));
	}

	@Test
	public void aPlateWhoseArchiveHasAFolderShowsItsPage() throws Exception {
		// the archive lists the folder css/ before the file in it
		ScienceFragment reader = downloadPlate("第1版", "/plates/594/2/A01", "A01", "2015-03");
		waitFor(() -> page(reader.webView).contains("草场轮牧"));
	}

	/** The settled reader downloads the plate at the file server's path, as choosing it does */
	private ScienceFragment downloadPlate(String name, String path, String code, String volume) throws Exception {
		WelcomeActivity main = reader();
		// The reader fragment is the one shown in tab_content.
		ScienceFragment reader = (ScienceFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
		EntryBean subject = new EntryBean("科普画刊");
		String plate = ServerManager.getServerConfig().getAddress("FILE_SERVER", true) + path;
		// Constructing the Task is all the test does to start the download for this plate and
		// volume.
		new Task(new PlateDownloadTask(reader, new PlateBean(name, subject, subject, plate, code, "index"), volume));
		return reader;
	}

	/**
	 * Posted by the news test and deleted again in its finally block; id 19, newer than the list's
	 * first page.
	 */
	static final String NEWER = "<news><id>19</id><title>新的科普动态</title><summary>服务器新增的一条。</summary><createTime>2015-01-28 11:00:00</createTime>"
			+ "<updateTime>2015-01-28 12:00:00</updateTime><newspic></newspic><htmlPath>/html/science.html</htmlPath></news>";

	/** The science news server's editors add or remove a record */
	static void edit(String method, String record) throws Exception {
		// The same action URL the list requests, with POST adding and DELETE removing the record
		// given as body; 200 is required.
		HttpURLConnection c = (HttpURLConnection) new URL(ServerManager.getServerConfig().getScienceAddress() + "/client/queryKXDynaAction.action").openConnection();
		c.setRequestMethod(method);
		c.setDoOutput(true);
		c.getOutputStream().write(record.getBytes("utf-8"));
		assertEquals(200, c.getResponseCode());
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		// The list's header views wrap the adapter, so only the wrapped adapter's items are news;
		// no adapter yet gives an empty list.
		Adapter adapter = list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			titles.add(((ScienceDyanmic) adapter.getItem(i)).getTitle());
		return titles;
	}

	@Test
	public void theNewsListShowsTheFirstTenATapOpensTheDetailRefreshAddsANewerOneAndMoreTheOlderOnes() throws Exception {
		WelcomeActivity main = tab(R.id.bottom_science_list);
		final PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.newschannel_list);
		final ListView list = pull.getRefreshableView();
		waitFor(() -> titles(list).size() == 10);
		assertEquals("高原植物的抗寒秘密", titles(list).get(0));
		assertEquals("高原气象站的一天", titles(list).get(9));
		// Position 2, because the pull header and the banner take positions 0 and 1.
		list.performItemClick(null, 2, 0); // the first item, under the pull header and the banner
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(PageDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(ContentType.science_dynamic, detail.getSerializableExtra("type"));
		assertEquals("高原植物的抗寒秘密", ((ScienceDyanmic) detail.getParcelableExtra("favourite")).getTitle());
		// The finally removes the posted record so the shared server's data is back as it was for
		// other tests.
		try {
			edit("POST", NEWER);
			// Dragging down from the top triggers a refresh, which puts the new record first.
			drag(pull, 100, 20, 100, 400); // pulled down
			waitFor(() -> titles(list).size() == 11);
			assertEquals("新的科普动态", titles(list).get(0));
		} finally {
			edit("DELETE", NEWER);
		}
		// Dragging up loads more; the former tenth title now sits at index 10, pushed by the
		// refreshed one, followed by the two older records.
		drag(pull, 100, 350, 100, 20); // flung to the end
		waitFor(() -> titles(list).size() == 13);
		assertEquals(Arrays.asList("高原气象站的一天", "三江源湿地监测", "青稞酿造工艺"), titles(list).subList(10, 13));
	}

	static List<String> names(Spinner spinner) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++) {
			Object item = spinner.getItemAtPosition(i);
			// Volume items are EntryBean and plate items PlateBean, so each is named by its own
			// getter.
			names.add(item instanceof PlateBean ? ((PlateBean) item).getName() : ((EntryBean) item).getName());
		}
		return names;
	}
}
