/*
 * Sends requests through RequestManager.request, each with a protocol or parser singleton and an
 * optional parameter list, to the test server, which is started once for the class. Each test then
 * checks the parsed result, and some also check what the parser left in the database or the file
 * cache. Two offline paths are covered. Banners are read from a file named by the md5 of the URL
 * given in the parameters. Service articles are read from the database when the URL is null.
 */
package com.lz.activity.qinghai.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lz.activity.qinghai.db.CommunityNoticeManager;
import com.lz.activity.qinghai.db.CommunityareaTreeManager;
import com.lz.activity.qinghai.db.ScienceDyanmicManager;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.db.bean.CommunityNotice;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;
import com.lz.activity.qinghai.protocol.bean.ChannelEntry;
import com.lz.activity.qinghai.protocol.bean.QHCommunity_ServiceChannel;
import com.lz.activity.qinghai.protocol.bean.QingHaiBeautyBanner;
import com.lz.activity.qinghai.protocol.bean.QingHaiGaikuang;
import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.server.ServerUrls;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.request.RequestManager;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The protocols through the request facade against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Supplies the base, file-server, CMS, science and answer addresses every request below is
	 * built from.
	 */
	final ServerUrls urls = ServerManager.getServerConfig();
	final RequestManager requests = RequestManager.getInstance();

	/**
	 * Static and run once before any test, so all tests share one server and its data.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		StandInServer.start();
	}

	/**
	 * Maps each element of an untyped result list through a getter, so results compare directly
	 * with Arrays.asList; the cast to T is unchecked.
	 */
	static <T> List<Object> each(Object list, Function<T, Object> field) {
		List<Object> values = new ArrayList<Object>();
		for (Object item : (List) list)
			values.add(field.apply((T) item));
		return values;
	}

	/**
	 * Builds queryNewses + action + Action.action, where action "" is the first page, "Refresh"
	 * newer and "More" older; start is URL-encoded because a date holds a space and colons.
	 */
	List news(String channel, String action, String start, int size) throws Exception {
		Map map = (Map) requests.request(context, urls.getBaseUrl() + "/client/queryNewses" + action + "Action.action?channelId=" + channel
				+ "&size=" + size + "&start=" + URLEncoder.encode(start, "utf-8"), ChannelNewsProtocol.getInstance(), null);
		return (List) map.get("newChannelNewsSet");
	}

	@Test
	public void channelNewsFirstPageRefreshAndMore() throws Exception {
		// With anchor 2015-01-25 12:00:00, the first page of 3 gives 101 to 103, Refresh gives
		// only 101 and 102, and More gives 104 to 106.
		assertEquals(Arrays.asList(101L, 102L, 103L), each(news("5", "", "", 3), QingChannelNews::getId));
		assertEquals(Arrays.asList(101L, 102L), each(news("5", "Refresh", "2015-01-25 12:00:00", 100), QingChannelNews::getId));
		assertEquals(Arrays.asList(104L, 105L, 106L), each(news("5", "More", "2015-01-25 12:00:00", 3), QingChannelNews::getId));
		QingChannelNews first = (QingChannelNews) news("7", "", "", 15).get(0);
		assertEquals("2015-01-26 15:00:00", first.getPublishDate());
		// The picture path from the response is resolved against the base URL into an absolute
		// address.
		assertEquals(urls.getBaseUrl() + "/pic/green.png", first.getSource());
	}

	@Test
	public void bannersAreCachedAndReadBackWhenTheServerIsDown() throws Exception {
		String url = urls.getAddress("FILE_SERVER", true) + "/folder/QHAPP/dmqh/bannerQH.xml";
		// The URL is also passed as the parameter; the cache file name below is the md5 of that
		// parameter URL.
		List<QingHaiBeautyBanner> banners = (List) requests.request(context, url, BeautyBannerProtocol.getInstance(), Arrays.asList(url));
		assertEquals(2, banners.size());
		assertEquals(2, banners.get(0).items.size());
		assertTrue(new File(context.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5(url)).exists());

		// Binds a free port and closes the socket at once, so nothing listens there and the next
		// request fails.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// The request URL points at the closed port, but the parameter is still the original URL,
		// so the protocol finds the cache file from the first call and parses that.
		List<QingHaiBeautyBanner> cached = (List) requests.request(context, "http://127.0.0.1:" + closedPort + "/folder/QHAPP/dmqh/bannerQH.xml",
				BeautyBannerProtocol.getInstance(), Arrays.asList(url));
		assertEquals("茶卡盐湖", cached.get(1).description);
	}

	@Test
	public void beautyVersionMenuAndOverviews() throws Exception {
		String files = urls.getAddress("FILE_SERVER", true);
		// The version request is parsed to 1 and runs before the menu, whose parse gets no stream
		// and no parameters.
		assertEquals(1, requests.request(context, files + "/folder/QHAPP/dmqh/versionQH.xml", VersionProtocol.getInstance(), null));
		List<ChannelEntry> menu = (List) BeautyMenuProtocol.getInstance().parse(null, context, null);
		// The second menu entry's URL is both requested and given as the parameter.
		String url = menu.get(1).url;
		List<QingHaiGaikuang> details = (List) requests.request(context, url, OverviewProtocol.getInstance(), Arrays.asList(url));
		assertEquals("塔尔寺", details.get(0).title);
		// Picture paths in the overview come back as absolute file-server addresses.
		assertEquals(Arrays.asList(files + "/pic/red.png", files + "/pic/green.png"), details.get(0).items);
	}

	@Test
	public void newsChannelsAndCommunityServiceChannels() throws Exception {
		Map channels = (Map) requests.request(context, urls.getCmsServer() + "/client/queryNewsTypesAction.action",
				ScienceChannelProtocol.getInstance(), null);
		// The map keeps the 8 channel titles under "newChanneltitles".
		assertEquals(8, ((List) channels.get("newChanneltitles")).size());
		// The parameters repeat the area and community ids from the query string.
		List<QHCommunity_ServiceChannel> service = (List) requests.request(context,
				urls.getBaseUrl() + "/client/queryAppNJSocialChannelAction.action?areaId=630100&communityId=63010201",
				CommunityChannelProtocol.getInstance(), Arrays.asList("630100", "63010201"));
		assertEquals(2, service.size());
		assertEquals(urls.getAddress("FILE_SERVER", true) + "/pic/green.png", service.get(1).thumbnail);
	}

	@Test
	public void areaTreeVersionThenTree() throws Exception {
		// The version answer is a plain-text path, read raw and trimmed, then appended to the
		// file-server address to fetch the tree.
		InputStream in = HttpManager.getInstance().getClient().openStream(urls.getBaseUrl() + "/client/queryTegionalismOfNJVersionAction.action");
		String version = new String(in.readAllBytes(), "utf-8").trim();
		in.close();
		List tree = (List) requests.request(context, urls.getAddress("FILE_SERVER", true) + version, CommunityAreaTreeParser.getInstance(), null);
		assertEquals(8, tree.size());
		CommunityareaTreeManager areas = CommunityareaTreeManager.getInstance(context);
		// In this data the top-level nodes are named by their codes; the parser has also stored
		// the tree, so the manager answers by level.
		assertEquals(Arrays.asList("630100", "632100"), each(areas.queryByLevel((String) null), CommunityareaTree::getName));
		assertEquals(Arrays.asList("630102", "630103"), each(areas.queryByLevel("630100"), CommunityareaTree::getName));
	}

	@Test
	public void noticesFirstPageRefreshAndMore() throws Exception {
		// Filled by String.format with the action ("", "Reflesh", "More") and an encoded start;
		// size 2 per page.
		String url = urls.getBaseUrl() + "/client/queryNotice%sAction.action?communityId=63010201&start=%s&size=2";
		String anchor = URLEncoder.encode("2015-01-26 12:00:00", "utf-8");
		// Only the first page passes the fourth parameter "load_default".
		Object first = requests.request(context, String.format(url, "", ""), CommunityNoticeParser.getInstance(), Arrays.asList("63010201", "", "2", "load_default"));
		Object newer = requests.request(context, String.format(url, "Reflesh", anchor), CommunityNoticeParser.getInstance(), Arrays.asList("63010201", anchor, "2"));
		Object older = requests.request(context, String.format(url, "More", anchor), CommunityNoticeParser.getInstance(), Arrays.asList("63010201", anchor, "2"));
		assertEquals(Arrays.asList("41", "42"), each(first, CommunityNotice::getTitle));
		assertEquals(Arrays.asList("41"), each(newer, CommunityNotice::getTitle));
		assertEquals(Arrays.asList("43"), each(older, CommunityNotice::getTitle));
		// Notice "41" arrives in both the first page and the newer one but is listed once, so
		// stored pages merge without doubling.
		assertEquals(Arrays.asList("41", "42", "43"), each(CommunityNoticeManager.getInstance(context).queryByType(20, "63010201"), CommunityNotice::getTitle));
	}

	@Test
	public void scienceNewsPagesAreStored() throws Exception {
		List<ScienceDyanmic> first = (List) requests.request(context, urls.getScienceAddress() + "/client/queryKXDynaAction.action?size=2",
				ScienceDynamicProtocol.getInstance(), null);
		// The More anchor is the URL of the first page's last item.
		Object more = requests.request(context, urls.getScienceAddress() + "/client/queryKXDynaMoreAction.action?size=2&start="
				+ URLEncoder.encode(first.get(1).getUrl(), "utf-8"), ScienceDynamicProtocol.getInstance(), null);
		assertEquals(Arrays.asList(7L, 8L), each(first, ScienceDyanmic::getId));
		assertEquals(Arrays.asList(9L, 10L), each(more, ScienceDyanmic::getId));
		// containsAll, not equality, since the table may hold other rows as well.
		assertTrue(each(ScienceDyanmicManager.getInstance(context).getLatest(20), ScienceDyanmic::getId).containsAll(Arrays.asList(7L, 8L, 9L, 10L)));
	}

	@Test
	public void serviceArticlesComeFromTheDatabaseWhenOffline() throws Exception {
		// Community id, channel id and page size, reused unchanged for the offline call.
		List params = Arrays.asList("63010201", "3", "10");
		Object online = requests.request(context, urls.getBianMinServer() + "/client/querySocialArticleAction.action?communityId=63010201&channelId=3&size=10&start=",
				CommunityServiceProtocol.getInstance(), params);
		assertEquals(Arrays.asList(31L, 32L, 33L), each(online, CommunityServiceCms::getParentId));
		// A null URL makes the protocol answer from the database, giving the same three articles.
		assertEquals(Arrays.asList(31L, 32L, 33L), each(requests.request(context, null, CommunityServiceProtocol.getInstance(), params), CommunityServiceCms::getParentId));
	}

	@Test
	public void askedQuestionIsListedForItsAccount() throws Exception {
		String answers = urls.getScienceAnswerAddress();
		assertEquals(3, ((List) requests.request(context, answers + "/client/category/queryCategoryAction.action", AnswerCategoryParser.getInstance(), null)).size());
		Map<String, String> form = new HashMap<String, String>();
		form.put("content", "青稞怎么储存？");
		form.put("categoryId", "c2");
		form.put("userType", "1");
		form.put("account", "u9");
		form.put("sendType", "1");
		// The question is posted as a form straight through the HTTP client; the server answers
		// 200.
		assertEquals(200, (int) HttpManager.getInstance().getClient().post(urls.getBaseUrl() + "/client/question/saveClientQuestionAction.action?", form));
		// Parameters carry size, account and user type, listing only account u9's questions.
		Object mine = requests.request(context, answers + "/client/question/queryQuestionsAction.action?state=&start=&size=10&categoryId=&account=u9&userType=1",
				AnswerQuestionParser.getInstance(), Arrays.asList("10", "u9", "1"));
		assertEquals(Arrays.asList("青稞怎么储存？"), each(mine, AnswerQuestion::getTitle));
		// Filtered by state 2 and category c2, the list holds only q3, not the question just
		// asked.
		Object answered = requests.request(context, answers + "/client/question/queryQuestionsAction.action?state=2&start=&size=10&categoryId=c2",
				AnswerQuestionParser.getInstance(), Arrays.asList("10", "c2"));
		assertEquals(Arrays.asList("q3"), each(answered, AnswerQuestion::getQuestionId));
	}
}
