/*
 * Robolectric tests that drive WelcomeActivity's beauty tab against StandInServer, with
 * LzCommonService created before each test so background loads have workers, and destroyed after.
 * beautyTab opens the tab and waits for data; banners and rows read the gallery's and list's
 * adapters, while shown and marker inspect rendered pictures. The cache tests write a banner file
 * under the md5 of the banner URL and re-enter the tab; the pager tests follow a banner tap
 * through PageDetailActivity's JavaScript interface to ImagePagerActivity, or start
 * ImagePagerFromStringsActivity directly. waitFor comes from LauncherTest.
 */
package com.lz.activity.qinghai.activity;

import static com.lz.activity.qinghai.activity.LauncherTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.bean.QingHaiBeautyBanner;
import com.lz.activity.qinghai.protocol.bean.QingHaiGaikuang;
import com.lz.activity.qinghai.tabpage.cms.NewsTabTest;
import com.lz.activity.qinghai.view.BeautyMenuView;
import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.LzCommonService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** The beauty tab of the main screen: banners by data version, the menu strip and its overview lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautyTabTest {
	final Application app = RuntimeEnvironment.getApplication();
	ServiceController<LzCommonService> service;

	@Before
	public void start() throws Exception {
		NewsTabTest.forgetChannelPages();
		StandInServer.start();
		// Builds the service from the start intent the shadow application recorded; create runs
		// onCreate, whose workers run the tab's background loads.
		service = Robolectric.buildService(LzCommonService.class, shadowOf(app).getNextStartedService()).create();
	}

	@After
	public void stopService() {
		// onDestroy interrupts the workers; the task queue is static, so workers left running
		// would take later tests' tasks.
		service.destroy();
	}

	/** Opens the main screen and taps the beauty tab; returns once its banners and rows are shown. */
	static WelcomeActivity beautyTab() throws Exception {
		WelcomeActivity main = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		main.findViewById(R.id.bottom_beauty).performClick();
		// Banners and rows fill after background loads, so the looper is pumped until both lists
		// are non-empty.
		waitFor(() -> main.findViewById(R.id.qinghaibeauty_gallery) != null && banners(main).size() > 0 && rows(main).size() > 0);
		return main;
	}

	static List<String> banners(WelcomeActivity main) {
		List<String> titles = new ArrayList<String>();
		Adapter adapter = ((Gallery) main.findViewById(R.id.qinghaibeauty_gallery)).getAdapter();
		// No adapter yet gives an empty list rather than an error.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			titles.add(((QingHaiBeautyBanner) adapter.getItem(i)).description);
		return titles;
	}

	static List<String> rows(WelcomeActivity main) {
		List<String> titles = new ArrayList<String>();
		// The tab fragment's root holds the list as its first child.
		ListView list = (ListView) ((ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.tab_content).getView()).getChildAt(0);
		// The adapter counts header rows too, so items start at getHeaderViewsCount.
		for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			titles.add(((QingHaiGaikuang) list.getAdapter().getItem(i)).title);
		return titles;
	}

	@Test
	public void theTabShowsTheBannersAndTheFirstMenusRows() throws Exception {
		WelcomeActivity main = beautyTab();
		assertEquals(List.of("青海湖", "茶卡盐湖"), banners(main));
		assertEquals(List.of("地理位置", "气候特点"), rows(main));
	}

	/** Writes the banner file's cached copy, then leaves the tab and comes back to it (same data version). */
	void comeBackWithCachedBanners(WelcomeActivity main, String xml) throws Exception {
		String url = ServerManager.getServerConfig().getAddress("FILE_SERVER", true) + "/folder/QHAPP/dmqh/bannerQH.xml";
		// Written where the banner load looks for its cached copy: the md5 of the banner URL under
		// CACHE_DIR.
		File cached = new File(app.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5(url));
		Files.write(cached.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		// Leaving for the news tab and tapping back makes the beauty tab load its banners again.
		main.findViewById(R.id.bottom_news).performClick();
		main.findViewById(R.id.bottom_beauty).performClick();
	}

	@Test
	public void comingBackToTheTabWithTheSameVersionReadsTheCachedBanners() throws Exception {
		WelcomeActivity main = beautyTab();
		comeBackWithCachedBanners(main, "<list><banner><id>9</id><title>cached</title></banner></list>");
		waitFor(() -> banners(main).equals(List.of("cached")));
	}

	@Test
	public void aCachedBannerFileThatIsCutOffLeavesTheShownBanners() throws Exception {
		WelcomeActivity main = beautyTab();
		Gallery gallery = (Gallery) main.findViewById(R.id.qinghaibeauty_gallery);
		// A finished banner load sets a new item-click listener, so a changed listener marks the
		// end of the second load even when the banners stay the same.
		Object firstLoad = gallery.getOnItemClickListener();
		// Cut-off XML that cannot be parsed; the assertion below shows the banners from the first
		// load remain.
		comeBackWithCachedBanners(main, "<list><banner><id>9</id><ti");
		waitFor(() -> gallery.getOnItemClickListener() != firstLoad); // the banner load has finished
		assertEquals(List.of("青海湖", "茶卡盐湖"), banners(main));
	}

	@Test
	public void aMenuTapSwitchesTheListAndMarksTheItem() throws Exception {
		WelcomeActivity main = beautyTab();
		ViewGroup menu = (ViewGroup) main.findViewById(R.id.qinghaibeauty_tabpage);
		menu.getChildAt(1).performClick();
		waitFor(() -> rows(main).equals(List.of("塔尔寺")));
		int active = main.getResources().getColor(R.color.menuactivite);
		// The tapped item's marker pixel has the active colour and the first item's no longer
		// does.
		assertEquals(active, marker((BeautyMenuView) menu.getChildAt(1)));
		assertNotEquals(active, marker((BeautyMenuView) menu.getChildAt(0)));
	}

	@Test
	public void theDetailPagesImageLinkOpensThePagerOverTheBannersImages() throws Exception {
		WelcomeActivity main = beautyTab();
		Gallery gallery = (Gallery) main.findViewById(R.id.qinghaibeauty_gallery);
		// A tap on the first banner starts PageDetailActivity; its intent is taken from the shadow
		// to build it.
		gallery.performItemClick(gallery.getSelectedView(), 0, 0);
		PageDetailActivity page = Robolectric.buildActivity(PageDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((PageDetailActivity.ToImageListPage) shadowOf(page.webView).getJavascriptInterface("demo")).clickOnAndroid();
		ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		// Both pages must hold the 16 px pictures before the counter is read.
		waitFor(() -> pager.pager.getChildCount() == 2 && shown(pager.pager.getChildAt(0)) && shown(pager.pager.getChildAt(1)));
		assertEquals("1/2", pager.pageNumber.getText().toString());
		// Moving to page 2 updates the counter at once, with no wait.
		pager.pager.setCurrentItem(1);
		assertEquals("2/2", pager.pageNumber.getText().toString());
	}

	@Test
	public void aNoticesAttachmentPagerShowsItsImagesAndTheCounter() throws Exception {
		// The image paths go in one string extra, encoded by FileUtils.encodeStringList.
		Intent intent = new Intent(app, ImagePagerFromStringsActivity.class)
				.putExtra("images", FileUtils.encodeStringList(List.of("/pic/red.png", "/pic/green.png")));
		ImagePagerFromStringsActivity pager = Robolectric.buildActivity(ImagePagerFromStringsActivity.class, intent).setup().get();
		// The counter is set on creation, before any image has loaded.
		assertEquals("1/2", pager.pageNumber.getText().toString());
		waitFor(() -> pager.pager.getChildCount() == 2 && shown(pager.pager.getChildAt(0)) && shown(pager.pager.getChildAt(1)));
		pager.pager.setCurrentItem(1);
		assertEquals("2/2", pager.pageNumber.getText().toString());
	}

	/** A page that shows a picture of the stand-in (16 px wide; the placeholders are larger). */
	static boolean shown(View page) {
		Drawable image = ((ImageView) page.findViewById(R.id.image)).getDrawable();
		// A drawable that is not a BitmapDrawable counts as not shown.
		return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 16;
	}

	/** The colour at the bottom middle of the item, where the active item has its marker. */
	static int marker(BeautyMenuView item) {
		Bitmap bitmap = item.createMenuBitmap();
		// Example: an item 120 × 48 px is sampled at (60, 47), the middle of its last row.
		return bitmap.getPixel(item.getWidth() / 2, item.getHeight() - 1);
	}
}
