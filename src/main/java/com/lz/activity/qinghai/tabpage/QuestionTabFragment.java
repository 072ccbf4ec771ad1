/*
 * Lists the signed-in QQ user's own questions in a pull-to-refresh list topped by a banner header,
 * with a logout item in the menu. On each resume the stored session is restored. If `qqAuth.a()`
 * returns true, the first page loads when there is no adapter yet or the account differs from the
 * static `lastAccount`; otherwise a QQLoginFragment is pushed. RefreshListener, LoadMoreListener
 * and QuestionItemClickListener read the package-visible fields `listView`, `refreshList`,
 * `pageSize` and `loaded`, and each listener starts a QuestionLoadTask with a different load type
 * and cursor. The menu is rebuilt from the `a()` check each time it is prepared.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbevel.library.core.util.StringUtils;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.core.view.AutoGalleryWithViewPager;
import com.renbevel.library.service.Task;
import com.renbevel.library.social.qq.QQLoginHelper;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.AnswerMyListAdapter;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.tabpage.cms.ChannelLoadType;
import com.lz.activity.qinghai.view.TextBitmapUtils;
import com.tencent.tauth.Tencent;

import java.net.URLEncoder;

public class QuestionTabFragment extends BaseTabFragment 
{
	/**
	 * Static, so it outlives one fragment instance; it starts as "", so the first nonblank account
	 * always differs from it.
	 */
	static String lastAccount="";
	
	ListView listView=null;
	private View cachedView=null;
	PullToRefreshListView refreshList=null;
	View loadingBar=null;
	/**
	 * Rows requested for each QuestionLoadTask, whether first page, refresh or load-more.
	 */
	int pageSize=10;

	/**
	 * Used both as the menu title and as the text drawn into the item's icon.
	 */
	String logoutLabel="注销";
	private AutoGalleryWithViewPager banner;
	private ResultCallback listener = null;
	
	private Tencent qqAuth;
	private QQLoginFragment loginFragment;
	private FragmentManager fragmentManager;
	
	 /**
	  * No-arg constructor, used when the framework recreates the fragment: onCreate then takes
	  * the manager that holds it.
	  */
	 public QuestionTabFragment() 
	 {
		super();
	 }
	 
	 public QuestionTabFragment(FragmentManager supportFragmentManager)
	 {
		 fragmentManager = supportFragmentManager;
	 }
	 
	 @Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		try{
			listener=(ResultCallback)activity;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		fragmentManager = getFragmentManager();
		
		setHasOptionsMenu(false);
		// Created once here, unlike AskQuestionFragment, which builds a new instance on each
		// resume.
		qqAuth = Tencent.createInstance(context.getResources().getString(R.string.qqapp_id), context.getApplicationContext());
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) 
	{
		super.onCreateOptionsMenu(menu,inflater);
		// Id 1 is what `onOptionsItemSelected` matches for logout.
		MenuItem item=menu.add(Menu.NONE, 1, 1, logoutLabel);
		int textColor=context.getResources().getColor(R.color.menuactivite);
		TextBitmapUtils.createTextDrawable(context, logoutLabel, textColor);
		item.setIcon(TextBitmapUtils.createTextDrawable(context, logoutLabel, textColor));
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater,android.view.ViewGroup container,android.os.Bundle savedInstanceState) 
	{
		// The inflated view and its listeners are kept across view recreation, and the view is
		// detached from its old parent before being returned again.
		if(cachedView != null)
		{
			//return 前判断是否有父VIEW
			ViewGroup parent  = (ViewGroup)cachedView.getParent();
			if(parent != null)
			{
				parent.removeView(cachedView);
			}
		}
		else
		{
			cachedView=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_item_list, container,false);
			loadingBar=cachedView.findViewById(R.id.loading_barlist);
			refreshList=(PullToRefreshListView)cachedView.findViewById(R.id.newschannel_list);
			listView=refreshList.getRefreshableView();
			
			banner=new AutoGalleryWithViewPager(context);
			// The banner is tied to a ViewPager with id `pager` only when the container holds one.
			if(container != null){
				if(container.findViewById(R.id.pager) != null){
					banner.setmPager((ViewPager)container.findViewById(R.id.pager));
				}
			}
			// Adding a header makes the ListView wrap its adapter in a HeaderViewListAdapter,
			// which is why every reader unwraps it. The header also takes position 0 in item
			// clicks.
			listView.addHeaderView(banner);
			
			listView.setOnItemClickListener(new QuestionItemClickListener(this));	
			
			// Pulling only works from the top, for refresh; older rows come from LoadMoreListener
			// instead.
			refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			refreshList.setOnRefreshListener(new RefreshListener(this));
			refreshList.setOnLastItemVisibleListener(new LoadMoreListener(this));
		}
		return cachedView;
	}
	
	
	//以下为QQ登录功能	 

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		if(item.getItemId()==1)
		{
			// The login fragment is shown only when logout reports success, but the menu is
			// invalidated either way, so `onPrepareOptionsMenu` rebuilds it from the session
			// state.
			if(QQLoginHelper.logout(qqAuth, context))
			{
				ToastUtil.showToastText(context,"腾讯注销成功");
				FragmentTransaction ft = this.fragmentManager.beginTransaction();
				loginFragment = (QQLoginFragment) fragmentManager
						.findFragmentByTag("myAnswerListFragment");
				if (this.loginFragment == null) 
				{
					this.loginFragment =new QQLoginFragment(fragmentManager);
					ft.add(R.id.more_fragment_layout, this.loginFragment,"myAnswerListFragment");
				} 
				else 
				{
					ft.show(this.loginFragment);
				}
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.addToBackStack(null);
				ft.commit();
			}	
			// The casts require the host activity to be an ActionBarActivity; API 10 and below use
			// the support invalidate call.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) 
			{
				((ActionBarActivity) context).supportInvalidateOptionsMenu();
			} 
			else 
			{
				((ActionBarActivity) context).invalidateOptionsMenu(); //supported in android 3.0;
			}
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		super.onPrepareOptionsMenu(menu);
		
		QQLoginHelper.restoreSession(qqAuth, context);
		// Cleared every time, so the logout item is present only while `a()` returns true after
		// the session is restored; after a logout the menu is empty.
		menu.clear();
		
		if( qqAuth != null && qqAuth.a())
		{
			MenuItem item=menu.add(Menu.NONE, 1, 1, logoutLabel);
			
			item.setIcon(TextBitmapUtils.createTextDrawable(context, 
					logoutLabel, context.getResources().getColor(R.color.menuactivite)));
			MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}
	
	@Override
	public void onResume() {
		 super.onResume();
		 
		 QQLoginHelper.restoreSession(qqAuth, context);
		if (qqAuth.a()) 
		{
			this.setHasOptionsMenu(true);
			listener.onResult("我的提问");
			AnswerMyListAdapter myAdapter= null;
			// The adapter is null until QuestionLoadTask first sets one, and this null is what
			// triggers the first load.
			if (listView.getAdapter() instanceof HeaderViewListAdapter)
			{
				HeaderViewListAdapter hvAdapter=(HeaderViewListAdapter) listView.getAdapter();
				myAdapter=(AnswerMyListAdapter) hvAdapter.getWrappedAdapter();
			}
			else
			{
				myAdapter=(AnswerMyListAdapter)listView.getAdapter();
			}
			
			String currentAccount=QQLoginHelper.getAccount(context);
			// With no adapter the list always loads. With `lastAccount` "A" and current account
			// "B" it reloads; with "A" and "A", or a blank current account, the shown list is
			// kept.
			if(myAdapter==null || (!StringUtils.isBlank(currentAccount) &&  !lastAccount.equals(currentAccount)) )
				loadChannel(null);
		} 
		else 
		{
			FragmentTransaction ft = this.fragmentManager.beginTransaction();
			this.loginFragment = (QQLoginFragment) fragmentManager
					.findFragmentByTag("myAnswerListFragment");
			if (this.loginFragment == null) 
			{
				this.loginFragment =new QQLoginFragment(fragmentManager);
				ft.add(R.id.more_fragment_layout, this.loginFragment,
						"myAnswerListFragment");

			} 
			else 
			{
				ft.show(this.loginFragment);
			}
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.addToBackStack(null);
			ft.commit();
		}
	}
	
	private void loadChannel(String idkey)
	{
		// Loads the first page as `channel_List` with a null cursor; the `idkey` argument is not
		// passed on.
		new Task(new QuestionLoadTask(this,ChannelLoadType.channel_List,pageSize,null));
	
	}
	
	String urlEncode(String text)
	{
		// The single-argument `encode` uses the platform's default charset.
		return URLEncoder.encode(text);
	}
	
}
