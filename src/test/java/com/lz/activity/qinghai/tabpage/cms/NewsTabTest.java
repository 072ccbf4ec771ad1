/*
 * Robolectric tests of the main screen's news tab and the detail pages it opens, run against the
 * local StandInServer and the LzCommonService that the app start asks for. newsTab builds
 * WelcomeActivity and waits until the first channel's list has items. first, titles and tabs read
 * that state through the pager adapter, the list's wrapped adapter and the indicator strip. When a
 * tap starts an activity, the test catches the Intent and builds PageDetailActivity from it by
 * hand, and the WebView's last loaded URL shows what the page chose to load. waitFor advances the
 * paused main looper and real time together, so background loads and their main-thread posts both
 * land.
 */
package com.lz.activity.qinghai.tabpage.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.activity.WelcomeActivity;
import com.lz.activity.qinghai.db.QingHaiFavouriteManager;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.tabpage.ScienceTabTest;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.FragmentCache;
import com.renbevel.library.service.LzCommonService;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.fakes.RoboSubMenu;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/** The main screen's news tab: channel tabs, a channel's list, the detail page and the gallery's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
	/**
	 * Robolectric's application for the current test; its shadow records the services and
	 * activities the code starts, which the tests then pop.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	ServiceController<LzCommonService> service;
	/**
	 * Set only by newsTab, so it stays null in tests that never build the main screen, and
	 * stopService checks for that.
	 */
	ActivityController<WelcomeActivity> screen;

	/**
	 * A fresh start of the app keeps no channel pages in memory; Robolectric keeps statics from test to test, and a
	 * page kept from another test's main screen, which lives on, belongs to that screen's fragment manager.
	 */
	public static void forgetChannelPages() throws Exception {
		// Clears the map held by the FragmentCache singleton through its declared field "objects";
		// if that field is renamed, getDeclaredField throws and every test fails in start.
		Field pages = FragmentCache.class.getDeclaredField("objects");
		pages.setAccessible(true);
		((Map<?, ?>) pages.get(FragmentCache.getInstance())).clear();
	}

	@Before
	public void start() throws Exception {
		// Runs before any screen is built, so the new WelcomeActivity makes its channel pages in
		// its own fragment manager.
		forgetChannelPages();
		StandInServer.start();
		// getNextStartedService pops the start intent the application queued when it was created,
		// and the service is built from it as the system would.
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
	}

	@After
	public void stopService() {
		if (screen != null)
			screen.pause().stop().destroy();
		service.destroy();
	}

	/**
	 * Polls up to 300 times, which is about 6 s before the final assertTrue fails. Each pass runs
	 * the main looper's tasks due within the next 20 ms of its clock, then sleeps 20 ms of real
	 * time so background threads progress too.
	 */
	static void waitFor(Callable<Boolean> check) throws Exception {
		for (int i = 0; i < 300 && !check.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		assertTrue(check.call());
	}

	/** The news tab, the main screen's first, once its first channel lists its news */
	WelcomeActivity newsTab() throws Exception {
		final WelcomeActivity main = (screen = Robolectric.buildActivity(WelcomeActivity.class)).setup().get();
		waitFor(() -> titles(main).size() > 0);
		return main;
	}

	/** The first channel's page */
	static NewsChannelFragment first(WelcomeActivity main) {
		// The cast expects R.id.tab_content to hold a NewsMainFragment; any other fragment there
		// makes it throw ClassCastException.
		ChannelPagerAdapter pages = ((NewsMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.tab_content)).pagerAdapter;
		// With no channels loaded yet this gives null, so titles returns an empty list while
		// waitFor polls rather than throwing.
		return pages.getCount() == 0 ? null : (NewsChannelFragment) pages.getItem(0);
	}

	/** The first channel's list */
	static List<String> titles(WelcomeActivity main) {
		List<String> titles = new ArrayList<String>();
		// A missing page, list or adapter yields an empty list. The adapter is a
		// HeaderViewListAdapter because the list has header views, and its wrapped adapter holds
		// only the QingChannelNews rows, so index 0 is the first news item.
		ListView list = first(main) == null ? null : first(main).listView;
		for (int i = 0; list != null && list.getAdapter() != null && i < ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount(); i++)
			titles.add(((QingChannelNews) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(i)).getTitle());
		return titles;
	}

	static List<String> tabs(ViewGroup indicator) {
		// The indicator's first child is the strip holding one TextView per channel tab; any other
		// child type makes the cast throw.
		ViewGroup strip = (ViewGroup) indicator.getChildAt(0);
		List<String> tabs = new ArrayList<String>();
		for (int i = 0; i < strip.getChildCount(); i++)
			tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
		return tabs;
	}

	@Test
	public void theChannelTabsShowTheStandInsChannelsTheArrowsScrollTheStripAndTheyAreBackAfterAnotherTab() throws Exception {
		final WelcomeActivity main = newsTab();
		final ViewGroup indicator = (ViewGroup) main.findViewById(R.id.indicator);
		final View left = main.findViewById(R.id.imageleft), right = main.findViewById(R.id.imageright);
		assertEquals(Arrays.asList("要闻", "民生", "文化", "经济", "体育", "旅游", "生态", "教育"), tabs(indicator));
		waitFor(() -> right.getVisibility() == View.VISIBLE && left.getVisibility() == View.GONE); // more tabs lie to the right

		right.performClick();
		waitFor(() -> indicator.getScrollX() > 0 && left.getVisibility() == View.VISIBLE); // and to the left
		right.performClick();
		waitFor(() -> right.getVisibility() == View.GONE); // the strip's end

		// The idle after each click runs the posted fragment transactions before the next step
		// looks at the views.
		main.findViewById(R.id.bottom_beauty).performClick(); // another tab, then the news tab again
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.bottom_news).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(first(main).listView.isShown());
		// The strip is looked up again after the tab switch. A click on its seventh tab (index 6)
		// must select pager page 6, because tab and page indexes match.
		ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
		strip.getChildAt(6).performClick();
		assertEquals(6, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
	}

	/**
	 * One record in the server's XML form for channel 5, with its own id and title and the same
	 * htmlPath as the others; the refresh test posts it and deletes it in its finally block.
	 */
	static final String NEWER = "<news><id>120</id><title>环湖赛路线发布</title><channelId>5</channelId><summary>服务器新增的一条。</summary>"
			+ "<updateTime>2015-01-28 12:00:00</updateTime><createTime>2015-01-28 11:00:00</createTime><htmlPath>/html/news.html</htmlPath><newspic></newspic></news>";

	/** The news server's editors add or remove a record */
	static void edit(String method, String record) throws Exception {
		// The method picks the edit (POST adds, DELETE removes) and the body is the record in
		// UTF-8. getResponseCode sends the request and waits, so a rejected edit fails the test
		// here.
		HttpURLConnection c = (HttpURLConnection) new URL(ServerManager.getServerConfig().getBaseUrl() + "/client/queryNewsesAction.action").openConnection();
		c.setRequestMethod(method);
		c.setDoOutput(true);
		c.getOutputStream().write(record.getBytes("utf-8"));
		assertEquals(200, c.getResponseCode());
	}

	@Test
	public void aChannelListsItsNewsRefreshAddsANewerItemAndMoreTheOlderOnes() throws Exception {
		final WelcomeActivity main = newsTab();
		waitFor(() -> titles(main).size() == 15);
		assertEquals("青海湖迎来候鸟季", titles(main).get(0));
		// The finally block deletes the posted record even when an assertion fails, so later tests
		// meet the server's list without it.
		try {
			edit("POST", NEWER);
			// A drag from y 20 down to y 400 pulls the list and starts a refresh; 16 is then the
			// 15 shown plus the newer one, placed at the top.
			ScienceTabTest.drag(first(main).pullListView, 100, 20, 100, 400); // pulled down
			waitFor(() -> titles(main).size() == 16);
			assertEquals("环湖赛路线发布", titles(main).get(0));
		} finally {
			edit("DELETE", NEWER);
		}
		ListView list = first(main).listView;
		// Drags upward (y 300 to 20) at most 20 times until the last row is visible, which starts
		// loading older items.
		for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++)
			ScienceTabTest.drag(first(main).pullListView, 100, 300, 100, 20); // scrolled to the end
		// 18 is the 16 already shown plus two older ones; the deleted record stays on screen, and
		// the older ones are appended at indexes 16 and 17.
		waitFor(() -> titles(main).size() == 18);
		assertEquals(Arrays.asList("民族团结进步", "雪后道路畅通"), titles(main).subList(16, 18));
	}

	/** What a tap on the channel's first news item starts */
	static Intent tapFirstNews(WelcomeActivity main) {
		ListView list = first(main).listView;
		// In ListView positions the header views come first, so the first news row sits at the
		// header count.
		int first = list.getHeaderViewsCount();
		list.performItemClick(null, first, list.getItemIdAtPosition(first));
		// Robolectric records the start instead of launching it, so callers build
		// PageDetailActivity from the returned Intent themselves.
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PageDetailActivity.class.getName(), detail.getComponent().getClassName());
		return detail;
	}

	@Test
	public void aTapOpensTheDetailPageWhoseFavouriteItemStoresAndRemovesIt() throws Exception {
		PageDetailActivity detail = Robolectric.buildActivity(PageDetailActivity.class, tapFirstNews(newsTab())).setup().get();
		QingChannelNews news = detail.getIntent().getParcelableExtra("favourite");
		assertEquals(ServerManager.getServerConfig().getBaseUrl() + "/html/news.html", shadowOf((WebView) detail.findViewById(R.id.wv1)).getLastLoadedUrl());
		QingHaiFavouriteManager favourites = QingHaiFavouriteManager.getInstance(app);
		assertNull(favourites.findByConcreteId(news.getFavourite()));

		// The Menu.FIRST item toggles: the first click stores the news under its favourite id,
		// with the title in the stored imageUrl field, and the second click removes it.
		shadowOf(detail).clickMenuItem(Menu.FIRST);
		assertEquals(news.getTitle(), favourites.findByConcreteId(news.getFavourite()).getImageUrl());
		shadowOf(detail).clickMenuItem(Menu.FIRST);
		assertNull(favourites.findByConcreteId(news.getFavourite()));
	}

	/** The detail page that is open already takes the next item opened, as a page brought back is given it. */
	@Test
	public void anOpenDetailPageShowsTheNextItemOpened() throws Exception {
		WelcomeActivity main = newsTab();
		ActivityController<PageDetailActivity> detail = Robolectric.buildActivity(PageDetailActivity.class, tapFirstNews(main)).setup();
		main.findViewById(R.id.bottom_beauty).performClick();
		// The beauty tab's gallery appears only after its fragment loads, so the check needs both
		// the view and its items.
		waitFor(() -> main.findViewById(R.id.qinghaibeauty_gallery) != null && ((Gallery) main.findViewById(R.id.qinghaibeauty_gallery)).getCount() > 0);
		Gallery banners = (Gallery) main.findViewById(R.id.qinghaibeauty_gallery);
		banners.performItemClick(banners.getSelectedView(), 0, 0);
		// newIntent hands the gallery's Intent to the activity already built, which must then load
		// the beauty page instead of the news page.
		detail.newIntent(shadowOf(main).getNextStartedActivity());
		assertEquals(ServerManager.getServerConfig().getBaseUrl() + "/html/beauty.html", shadowOf((WebView) detail.get().findViewById(R.id.wv1)).getLastLoadedUrl());
	}

	@Test
	public void theDetailPageOpenedWithoutAnItemHasItsMenu() throws Exception {
		// Built with no extras, the page still makes both menu items; onCreatePanelMenu is called
		// directly on a RoboMenu.
		PageDetailActivity detail = Robolectric.buildActivity(PageDetailActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(detail);
		detail.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals(2, menu.size());
	}

	/** Wi-Fi stays off; the mobile network goes down or up */
	void mobile(boolean up) {
		// Only the TYPE_MOBILE entry changes. newInstance takes the state, the type, subtype 0,
		// available true, and connected equal to up.
		ConnectivityManager networks = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				ShadowNetworkInfo.newInstance(up ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, up));
	}

	@Test
	public void offlineTheDetailPageShowsTheCopyKeptWhenItWasLastShownElseTheErrorPage() throws Exception {
		Intent tap = tapFirstNews(newsTab());
		mobile(false);
		PageDetailActivity detail = Robolectric.buildActivity(PageDetailActivity.class, tap).setup().get();
		assertEquals("file:///android_asset/error.html", shadowOf((WebView) detail.findViewById(R.id.wv1)).getLastLoadedUrl());

		mobile(true);
		// Back online, a new activity for the same tap loads the network URL. Robolectric's
		// WebView fetches nothing, so onPageFinished is called by hand to make the app save its
		// copy.
		detail = Robolectric.buildActivity(PageDetailActivity.class, tap).setup().get();
		WebView page = (WebView) detail.findViewById(R.id.wv1);
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		// The copy is named by the md5 of the loaded URL under files/cache and is written in the
		// background, so the test waits for a non-empty file.
		final File copy = new File(app.getFilesDir() + "/cache/" + FileUtils.md5(shadowOf(page).getLastLoadedUrl()));
		waitFor(() -> copy.length() > 0);
		mobile(false);
		detail = Robolectric.buildActivity(PageDetailActivity.class, tap).setup().get();
		assertEquals("file:///" + copy.getPath(), shadowOf((WebView) detail.findViewById(R.id.wv1)).getLastLoadedUrl());
		assertTrue(new String(Files.readAllBytes(copy.toPath()), "utf-8").contains("news page of the stand-in server"));
	}

	@Test
	public void onADeviceWithoutWifiTheDetailPageLoadsOverTheMobileNetwork() throws Exception {
		Intent tap = tapFirstNews(newsTab());
		ConnectivityManager networks = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null TYPE_WIFI entry makes a device without Wi-Fi; with mobile connected, the page
		// still loads from the network.
		shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		mobile(true);
		PageDetailActivity detail = Robolectric.buildActivity(PageDetailActivity.class, tap).setup().get();
		assertEquals(ServerManager.getServerConfig().getBaseUrl() + "/html/news.html", shadowOf((WebView) detail.findViewById(R.id.wv1)).getLastLoadedUrl());
	}

	@Test
	public void theShareItemSharesThePageToAWeChatChatOrTheTimeline() throws Exception {
		PageDetailActivity detail = Robolectric.buildActivity(PageDetailActivity.class, tapFirstNews(newsTab())).setup().get();
		RoboMenu menu = new RoboMenu(detail);
		detail.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		RoboSubMenu targets = new RoboSubMenu(detail);
		// The share item, Menu.FIRST + 1, fills its submenu through its ActionProvider, so the
		// test prepares it on a RoboSubMenu to reach the targets.
		menu.findItem(Menu.FIRST + 1).getActionProvider().onPrepareSubMenu(targets);

		((RoboMenuItem) targets.getItem(0)).click();
		// IWXAPI.lastSent keeps the request of the last click: scene 0 for the first target and 1
		// for the second, carrying the news title and page URL.
		assertEquals(0, IWXAPI.lastSent.scene);
		assertEquals(((QingChannelNews) detail.getIntent().getParcelableExtra("favourite")).getTitle(), IWXAPI.lastSent.message.title);
		assertEquals(ServerManager.getServerConfig().getBaseUrl() + "/html/news.html", IWXAPI.lastSent.message.mediaObject.webpageUrl);
		((RoboMenuItem) targets.getItem(1)).click();
		assertEquals(1, IWXAPI.lastSent.scene);
	}

	@Test
	public void aTopGalleryTapShowsTheItemsDetail() throws Exception {
		WelcomeActivity main = newsTab();
		ListView list = first(main).listView;
		// Asking the HeaderViewListAdapter for the last header's position returns that header view
		// itself, which is the gallery.
		final Gallery gallery = (Gallery) list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list); // the last header
		waitFor(() -> gallery.getAdapter() != null && gallery.getCount() == 2);
		// Taps the second item. Its Intent builds FragmentContentActivity, whose title and date
		// fill in after a load, so the test waits on the title.
		gallery.performItemClick(null, 1, gallery.getItemIdAtPosition(1));
		Intent intent = shadowOf(app).getNextStartedActivity();
		final FragmentContentActivity content = Robolectric.buildActivity(FragmentContentActivity.class, intent).setup().get();
		waitFor(() -> "三江源保护区新进展".equals(((TextView) content.findViewById(R.id.contentTitle)).getText().toString()));
		assertEquals("2015-01-24 12:00:00", ((TextView) content.findViewById(R.id.date)).getText().toString());
	}
}
