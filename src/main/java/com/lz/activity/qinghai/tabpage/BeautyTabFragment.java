/*
 * Builds the beauty tab: a ListView whose header holds a banner gallery, a dot indicator and a row
 * of menu items, with a content list below. onCreateView starts the Tasks: MenuLoadTask fills
 * menuItems and calls bindMenus, which selects a menu and starts a MenuContentLoadTask for its
 * channel URL. The fragment is itself a TaskCallback whose execute loads banners and whose
 * onFinish shows them. The static versionChanged flag, set by the banner load, tells both loads
 * whether to fetch from the network or read their cached file.
 */
package com.lz.activity.qinghai.tabpage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.Logger;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.core.view.SlideOnePageGallery;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.BeautyBannerAdapter;
import com.lz.activity.qinghai.b.Marker;
import com.lz.activity.qinghai.db.QingHaiBeautyImagesManager;
import com.lz.activity.qinghai.db.bean.IdLabelPair;
import com.lz.activity.qinghai.protocol.BeautyBannerProtocol;
import com.lz.activity.qinghai.protocol.VersionProtocol;
import com.lz.activity.qinghai.protocol.bean.ChannelEntry;
import com.lz.activity.qinghai.protocol.bean.QingHaiBeautyBanner;
import com.lz.activity.qinghai.view.BeautyMenuView;
import com.lz.activity.qinghai.view.DotView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautyTabFragment extends BaseTabFragment implements TaskCallback,Marker{

	private LinearLayout tabLayout;//导航栏视图
	private FragmentManager childFragmentManager;
	/**
	 * Filled by MenuLoadTask.onFinish; selectMenu casts its entries to ChannelEntry, so it must be
	 * set before bindMenus runs.
	 */
	ArrayList menuItems = null;
	/**
	 * Static, so it is shared across fragment instances and read by MenuContentLoadTask; only
	 * execute here assigns it.
	 */
	static boolean versionChanged = false;//数据版本是否变化
	private String versionKey = "key_beauty_version";//数据版本键名
	
	DotView dotView = null;
	private SlideOnePageGallery gallery; 
	ListView listView = null;
	private View headerView = null;
	private int menuCount = 0;
	private int selectedIndex = -1;//初始选中导航栏索引
	private View.OnClickListener menuClickListener = new MenuClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// The ListView is kept across view recreation: on a later call it is detached from its old
		// parent so it can be returned again, and only the banners are reloaded.
		if (listView != null) 
		{
             ViewGroup parentView = (ViewGroup)listView.getParent();
             if (parentView != null) 
             {
            	 parentView.removeView(listView);
        	 }
             //更新banner视图
             new Task(this);
        }
        else
        {
        	listView = new ListView(context);
        	listView.setCacheColorHint(Color.TRANSPARENT);
			headerView = LayoutInflater.from(context).inflate(R.layout.qinghaibeauty_head,
				null);
			gallery = (SlideOnePageGallery)headerView.findViewById(R.id.qinghaibeauty_gallery);
			tabLayout = (LinearLayout) headerView.findViewById(R.id.qinghaibeauty_tabpage);
			childFragmentManager = getChildFragmentManager();
			dotView = (DotView)headerView.findViewById(R.id.qinghaibeauty_dotview);
			gallery.setOnItemSelectedListener(new BannerSelectedListener(this));
			// Creating a Task is what starts the work.
			new Task(new MenuLoadTask(this));
			// The header goes in before any adapter is set (MenuContentLoadTask sets one later),
			// so the ListView then reports a HeaderViewListAdapter wrapping it.
			listView.addHeaderView(headerView);
        	listView.setOnItemClickListener(new BeautyItemClickListener(this));
        	//启动加载banner数据
			new Task(this);
        }
		return listView;
	}

	/**
	 * Called from MenuLoadTask.onFinish: the count comes from the children already in tabLayout,
	 * one menu is selected, then each child is tagged with its index for MenuClickListener. With
	 * three children the tags are 0, 1, 2 and a tap on the second calls selectMenu(1).
	 */
	final void bindMenus() 
	{
		menuCount = tabLayout.getChildCount();
		if (selectedIndex != -1)
			selectMenu(selectedIndex);//选中默认导航项
		else
			selectMenu(0);
		for (int i = 0; i < menuCount; i++) 
		{
			View itemLayout = tabLayout.getChildAt(i);
			itemLayout.setTag(i);
			if (itemLayout != null) 
			{
				itemLayout.setOnClickListener(menuClickListener);
			}
		}
	}
	//选中导航栏某项
	private void highlightMenu(int selectedItem) 
	{
		// Every child of tabLayout is cast to BeautyMenuView; only the one at selectedItem is made
		// active.
		for (int i = 0; i < menuCount; i++) 
		{
			BeautyMenuView tabItemView = (BeautyMenuView) tabLayout
				.getChildAt(i);
			if (tabItemView != null)
			{
				if (i == selectedItem) 
				{
					tabItemView.setActivie(true);
				}
				else
				{
					tabItemView.setActivie(false);
				}
			}
		}
	}
	
	//选中菜单项并显示列表
	public void selectMenu(int index) 
	{
		// The same index is used for tabLayout children and menuItems, so both are expected in the
		// same order; the entry's url becomes the category key for MenuContentLoadTask.
		ChannelEntry entry = (ChannelEntry) menuItems.get(index);
		new Task(
			new MenuContentLoadTask(this, entry.url));
		highlightMenu(index);
	}
	
	//载入banner
	@Override
	public Object execute() {
		//获取数据库版本号文件地址
		
		String versionUrl = ServerManager.getServerConfig().getAddress("FILE_SERVER", true)
				+ "/folder/QHAPP/dmqh/versionQH.xml";
		// The version response is read as text and parsed to an int; text that is not a number
		// makes parseInt throw.
		int version = Integer.parseInt(RequestManager.getInstance()
				.request(context,versionUrl, VersionProtocol.getInstance(), null).toString());
		//数据版本是否发生变化
		if (PrefsUtil.getInt("cache_manager", context, versionKey) != version) 
		{
			// The new version is saved and the flag raised, so this load and MenuContentLoadTask
			// refetch. Example: stored 3, remote 4, so 4 is saved and versionChanged is true; the
			// next run with remote 4 sets it false.
			PrefsUtil.putInt("cache_manager", context, versionKey, version);
			versionChanged = true;
		} 
		else 
		{
			versionChanged = false;
		}
		//获取banner文件路径并生成缓存
		String bannerUrl = ServerManager.getServerConfig().getAddress("FILE_SERVER", true)
				+ "/folder/QHAPP/dmqh/bannerQH.xml";
		List<String> params=new ArrayList<String>();
		params.add(bannerUrl);
		// The cache path is the files dir, then AppConfig.CACHE_DIR, then the MD5 of the banner
		// URL; this code only tests whether that file exists.
		String filePath = context.getFilesDir().toString()
			+AppConfig.CACHE_DIR
			+ FileUtils.md5(bannerUrl);
		List<QingHaiBeautyBanner> bannerList = null;
		File file = new File(filePath);
		// A network fetch happens when the version changed or no cache file exists; otherwise the
		// request is made with a null URL and params carrying the banner URL.
		if(versionChanged||!file.exists())
		{
			bannerList = (List<QingHaiBeautyBanner>)RequestManager.getInstance().request( context,bannerUrl,
					BeautyBannerProtocol.getInstance(), params);
			if(bannerList != null)
			{
				for (QingHaiBeautyBanner beautyBanner : bannerList)
				{
					List<String> items = beautyBanner.items;
					for(String item: items)//将list中缩略图数据插入缓存
					{
						// Each image entry of each banner is saved with the banner's time as
						// secondId; Long.valueOf requires time to be a decimal number.
						IdLabelPair idLabelPair = new IdLabelPair();
						idLabelPair.setSecondId(Long.valueOf(beautyBanner.time));
						idLabelPair.setLabel(item);
						QingHaiBeautyImagesManager manager = QingHaiBeautyImagesManager.getInstance(context);
						manager.save(idLabelPair);
					}
				}
			}
		}
		else
		{
			bannerList = (List<QingHaiBeautyBanner>)RequestManager.getInstance().request(context, null,
					BeautyBannerProtocol.getInstance(), params);
		}		
		return bannerList;
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.renbevel.library.service.TaskCallback#onFinish(com.renbevel.library.service.Task)
	 */
	@Override
	public void onFinish(Task task) 
	{
		List<QingHaiBeautyBanner> beautyBanners = (List<QingHaiBeautyBanner>)task
				.getResult();
		// A failed load gives null, which is shown like an empty one.
		int count = beautyBanners == null ? 0 : beautyBanners.size();
		Logger.debug("slideOnePageGallery:" + count);
		// The adapter is created on the first non-empty load and reused afterwards; later loads
		// only replace its items.
		BeautyBannerAdapter bannerAdapter = (BeautyBannerAdapter) gallery
				.getAdapter();
		if (count > 0) 
		{
			if (bannerAdapter == null) 
			{
				BeautyBannerAdapter beautyBannerAdapter = new BeautyBannerAdapter(
						context,beautyBanners,gallery);
				gallery.setAdapter(beautyBannerAdapter);
			}
			else 
			{
				bannerAdapter.setItems(beautyBanners);
			}
		}
		// With no banners the gallery stays as it is; the next visit to the tab loads them again.
		// The click listener is set again after every load.
		gallery.setOnItemClickListener(new BannerClickListener(this));
	}
	
}
