/*
 * Robolectric tests for community subscriptions and pages against StandInServer. Each test starts
 * LzCommonService, stores the area tree and clears subscriptions; subscribe drives
 * AddSubCommunityActivity through area, sub-area and the add button, and the main screen picks up
 * changes on pause and resume. Helpers read lists through their adapters (texts, items,
 * noticeTitles, channelNames), build the next started activity (started) and read the HTML a
 * WebView was given (page). publish posts a record to the server and pull sends touch events so a
 * refresh fetches it; waitFor pumps the main looper between real sleeps because loads run on
 * worker threads.
 */
package com.lz.activity.qinghai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.bean.CommunityNotice;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;
import com.lz.activity.qinghai.protocol.CommunityAreaTreeParser;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.service.LzCommonService;
import com.renbevel.library.service.request.RequestManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

/** The community tab: subscriptions, a community's page, its notices and its service articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Base address of the file server, used for the area tree URL and by publish.
	 */
	final String files = ServerManager.getServerConfig().getAddress("FILE_SERVER", true);
	ServiceController<LzCommonService> service;

	/** The task service runs; the area tree is stored afresh, as the launcher's check stores it, and nothing is subscribed. */
	@Before
	public void start() throws Exception {
		StandInServer.start();
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
		// Runs on the test thread, so the tree is stored before any screen asks for it; null
		// params reach the parser as null.
		RequestManager.getInstance().request(app, files + "/upload/areaTree_1.xml", CommunityAreaTreeParser.getInstance(), null);
		// Each area still checked from an earlier test is toggled once, which unchecks it.
		for (Object left : CommunityareaTreeManager.getInstance(app).getChecked()) CommunityareaTreeManager.getInstance(app).toggleChecked((CommunityareaTree) left);
	}

	@After
	public void stopService() {
		service.destroy();
	}

	/** Runs the main looper until the check holds (background loads finish on it; the machine may be busy). */
	static void waitFor(Callable<Boolean> check) throws Exception {
		// At most 1200 rounds of idle plus a 25 ms sleep, about 30 s of sleeping, before the final
		// assertion reports a failure.
		for (int i = 0; i < 1200 && !check.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// A real sleep: the loads run on LzCommonService's worker threads, which idling the
			// looper does not advance.
			Thread.sleep(25);
		}
		assertTrue(check.call());
	}

	/** Subscription management: choose, the first area's sub-area, "add" on one of its communities. */
	static AddSubCommunityActivity subscribe(AddSubCommunityActivity manage, int subArea, String community) throws Exception {
		// Rows before adding, so the wait below knows the new subscription arrived as exactly one
		// more row.
		int subscribed = texts(manage.userList).size();
		manage.chooseButton.performClick();
		// The first area's sub-areas, as StandInServer's tree gives them.
		waitFor(() -> texts(manage.countryList).equals(List.of("城东区", "城中区")));
		// Selects the sub-area by position; the view argument is null and the id equals the
		// position.
		manage.countryList.performItemClick(null, subArea, subArea);
		waitFor(() -> texts(manage.communityAreaList).contains(community));
		// The add button of the community's row, found by its index in the name list.
		button(manage.communityAreaList, texts(manage.communityAreaList).indexOf(community)).performClick();
		waitFor(() -> texts(manage.userList).size() == subscribed + 1);
		return manage;
	}

	/** The texts of a list's rows (area rows are text views, community rows hold a name). */
	static List<String> texts(ListView list) {
		List<String> texts = new ArrayList<String>();
		// Each row is built with getView rather than read from the list's children, so rows that
		// are not laid out count too.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.community_name))).getText().toString());
		}
		return texts;
	}

	static TextView button(ListView list, int row) {
		// A freshly built row; its click runs whatever listener the adapter set on subButton.
		return (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.subButton);
	}

	/** The items of a pull-to-refresh list (its header rows aside). */
	static Adapter items(Activity screen) {
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.newschannel_list)).getRefreshableView();
		// The wrapped adapter leaves the header rows out; before the list has an adapter this
		// returns null.
		return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static List<String> noticeTitles(Activity screen) {
		List<String> titles = new ArrayList<String>();
		// Each item is a CommunityNotice, listed by getContent.
		for (int i = 0; items(screen) != null && i < items(screen).getCount(); i++) titles.add(((CommunityNotice) items(screen).getItem(i)).getContent());
		return titles;
	}

	/** The main screen on its community tab. */
	static ActivityController<WelcomeActivity> communityTab() throws Exception {
		ActivityController<WelcomeActivity> main = Robolectric.buildActivity(WelcomeActivity.class).setup();
		main.get().findViewById(R.id.bottom_community).performClick();
		// Runs the work the click posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static Activity started(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Built from the next intent the shadow recorded, with the class taken from its component
		// name.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	static String page(Activity screen, int webView) {
		// The HTML handed to the WebView's last loadDataWithBaseURL call.
		return shadowOf((WebView) screen.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	/** A community subscribed in subscription management, and the main screen on its tab once its notices show. */
	static WelcomeActivity subscribedTab(int subArea, String community) throws Exception {
		// Subscribed in its own screen before the main screen exists, so the tab sees it when
		// created.
		subscribe(Robolectric.buildActivity(AddSubCommunityActivity.class).setup().get(), subArea, community);
		WelcomeActivity main = communityTab().get();
		// Notices load in the background; their arrival marks the tab as ready.
		waitFor(() -> !noticeTitles(main).isEmpty());
		return main;
	}

	@Test
	public void aSubscribedCommunityHasATabUntilItIsRemoved() throws Exception {
		// nothing subscribed: the no-subscription image shows, a tap hides it; "add" opens subscription management
		ActivityController<WelcomeActivity> controller = communityTab();
		WelcomeActivity main = controller.get();
		ViewPager tabs = (ViewPager) main.findViewById(R.id.ViewPager);
		// No subscription, no pages.
		assertEquals(0, tabs.getAdapter().getCount());
		View noImage = main.findViewById(R.id.noimage);
		assertEquals(View.VISIBLE, noImage.getVisibility());
		noImage.performClick();
		assertEquals(View.GONE, noImage.getVisibility());
		main.findViewById(R.id.addbutton).performClick();
		AddSubCommunityActivity manage = subscribe((AddSubCommunityActivity) started(main), 0, "八一路社区");
		// After choosing, the choose button names the area and sub-area picked.
		assertEquals("西宁市-城东区", manage.chooseButton.getText().toString());
		assertEquals(List.of("西宁市-城东区-八一路社区"), texts(manage.userList));
		// Pausing and resuming the main screen is what makes it pick up the new subscription.
		controller.pause().resume();
		assertEquals(1, tabs.getAdapter().getCount());
		assertEquals("八一路社区", tabs.getAdapter().getPageTitle(0));

		// of two subscriptions, the first removed: the page left shows its own community's channels
		subscribe(Robolectric.buildActivity(AddSubCommunityActivity.class).setup().get(), 1, "南关街社区");
		controller.pause().resume();
		assertEquals(2, tabs.getAdapter().getCount());
		AddSubCommunityActivity again = Robolectric.buildActivity(AddSubCommunityActivity.class).setup().get();
		assertEquals("西宁市-城东区-八一路社区", texts(again.userList).get(0));
		// Row 0's button on the user list removes that subscription.
		button(again.userList, 0).performClick();
		waitFor(() -> texts(again.userList).equals(List.of("西宁市-城中区-南关街社区")));
		controller.pause().resume();
		assertEquals(1, tabs.getAdapter().getCount());
		assertEquals("南关街社区", tabs.getAdapter().getPageTitle(0));
		// The channel list is compared in full, so a leftover channel of the removed community
		// would fail it.
		waitFor(() -> channelNames(main).equals(List.of("办事指南")));

		// removed from the user list: the tab goes when the user comes back, and the image stays hidden (it shows once)
		assertEquals("取消", button(again.userList, 0).getText().toString());
		button(again.userList, 0).performClick();
		waitFor(() -> texts(again.userList).isEmpty());
		controller.pause().resume();
		assertEquals(0, tabs.getAdapter().getCount());
		assertEquals(View.GONE, noImage.getVisibility());
	}

	/** The names of the channels that the community page's header shows on its pages. */
	static List<String> channelNames(Activity screen) {
		List<String> names = new ArrayList<String>();
		ViewGroup pager = (ViewGroup) screen.findViewById(R.id.viewpager);
		// Each pager page is a group whose children are channel items, read in page order.
		for (int page = 0; page < pager.getChildCount(); page++) {
			ViewGroup channels = (ViewGroup) pager.getChildAt(page);
			for (int i = 0; i < channels.getChildCount(); i++) names.add(((TextView) channels.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
		}
		return names;
	}

	@Test
	public void aCommunityPageShowsItsChannelsAndNoticesAndANoticeOpensItsDetail() throws Exception {
		WelcomeActivity main = subscribedTab(0, "八一路社区");
		assertEquals(List.of("停水通知", "消防演练", "春节联欢会报名"), noticeTitles(main));
		ViewGroup channels = (ViewGroup) ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0);
		// Two channel items on the first header page.
		assertEquals(2, channels.getChildCount());
		assertEquals("便民电话", ((TextView) channels.getChildAt(1).findViewById(R.id.item_name)).getText().toString());

		// a notice: its text, and its attachment's thumbnail, which opens the attachment's images
		ListView notices = ((PullToRefreshListView) main.findViewById(R.id.newschannel_list)).getRefreshableView();
		// The first notice sits after the header rows.
		notices.performItemClick(null, notices.getHeaderViewsCount(), 0);
		Activity notice = started(main);
		assertTrue(page(notice, R.id.content).contains("周三上午检修管道，暂停供水。"));
		// The thumbnail opens an image pager; its counter 1/1 shows the attachment has one image.
		notice.findViewById(R.id.image).performClick();
		assertEquals("1/1", ((TextView) started(notice).findViewById(R.id.numpage)).getText().toString());
	}

	@Test
	public void aChannelOpensItsArticlesAndAnArticleItsContent() throws Exception {
		WelcomeActivity main = subscribedTab(0, "八一路社区");
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0)).getChildAt(0).performClick();
		Activity articles = started(main);
		// The article list loads in the background; three articles are expected.
		waitFor(() -> items(articles) != null && items(articles).getCount() == 3);
		assertEquals("居住证办理", ((CommunityServiceCms) items(articles).getItem(0)).getName());
		ListView list = ((PullToRefreshListView) articles.findViewById(R.id.newschannel_list)).getRefreshableView();
		// Opens the second article.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertTrue(page(started(articles), R.id.wv1).contains("向社区提交申请表。"));
	}

	/** A detail screen that is open already takes the next notice or article tapped, as a screen brought back is given it. */
	@Test
	public void anOpenDetailScreenShowsTheNextNoticeOrArticleTapped() throws Exception {
		WelcomeActivity main = subscribedTab(0, "八一路社区");
		ListView notices = ((PullToRefreshListView) main.findViewById(R.id.newschannel_list)).getRefreshableView();
		notices.performItemClick(null, notices.getHeaderViewsCount(), 0);
		ActivityController<CommunityNoticeDetailActivity> notice = Robolectric.buildActivity(CommunityNoticeDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		// The second notice's intent goes to the open screen through newIntent instead of building
		// a new screen.
		notices.performItemClick(null, notices.getHeaderViewsCount() + 1, 0);
		notice.newIntent(shadowOf(main).getNextStartedActivity());
		// The page now holds the second notice's text.
		assertTrue(page(notice.get(), R.id.content).contains("周五下午在小区广场举行消防演练。"));

		((ViewGroup) ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0)).getChildAt(0).performClick();
		Activity articles = started(main);
		waitFor(() -> items(articles) != null && items(articles).getCount() == 3);
		ListView list = ((PullToRefreshListView) articles.findViewById(R.id.newschannel_list)).getRefreshableView();
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		ActivityController<CommunityServer_Detail> article = Robolectric.buildActivity(CommunityServer_Detail.class, shadowOf(articles).getNextStartedActivity()).setup();
		// The third article, delivered the same way.
		list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
		article.newIntent(shadowOf(articles).getNextStartedActivity());
		assertTrue(page(article.get(), R.id.wv1).contains("年满六十周岁可办理。"));
	}

	@Test
	public void refreshAddsANewerNotice() throws Exception {
		WelcomeActivity main = subscribedTab(1, "南关街社区");
		assertEquals(List.of("电梯维护"), noticeTitles(main));
		// Its times are later than the existing notice's, so after the refresh it is expected
		// first.
		publish("/client/queryNoticeAction.action", "<notice><id>45</id><title>停电通知</title><content>周六检修线路。</content><createTime>2015-01-28 09:00:00</createTime>"
				+ "<updateTime>2015-01-28 10:00:00</updateTime><groupId>1</groupId><groupName>物业</groupName><state>1</state><imgs></imgs><communityId>63010301</communityId></notice>");
		// Pulls the notice list view itself, which PullToRefreshListView turns into a refresh.
		pull(main.findViewById(R.id.newschannel_list));
		waitFor(() -> noticeTitles(main).equals(List.of("停电通知", "电梯维护")));
	}

	/** A finger pulls the list down from its top and lets go. */
	static void pull(View list) {
		// All events share one time t; down at y 10, thirty moves from 20 to 600 in steps of 20,
		// up at 600: a 590 px drag.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 20; y <= 600; y += 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	/** The back office publishes a record to a list of the stand-in server. */
	void publish(String action, String record) throws Exception {
		// A POST with the record as its UTF-8 body.
		HttpURLConnection post = (HttpURLConnection) new URL(files + action).openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(record.getBytes("utf-8"));
		}
		// 200 confirms the server took the record before the refresh asks for it.
		assertEquals(200, post.getResponseCode());
	}
}
