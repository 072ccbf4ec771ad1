/*
 * Shows a form for asking a question: the user picks a category from a grid and types text, and a
 * send menu item submits both through SubmitQuestionTask. On each resume, when `qqAuth.a()`
 * returns true after the session is restored, the menu is enabled and `new Task(this)` runs
 * `execute` to fetch the categories, then `onFinish` fills the grid. Otherwise a QQLoginFragment
 * tagged "myAnswerListFragment" is shown and pushed on the back stack. Typed text is kept as a
 * draft in the "cache_manager" preferences between visits, unless a submit succeeded.
 * `CategoryClickListener` writes `selectedCategory` and `categoryLabel`, and `SubmitQuestionTask`
 * writes `questionSubmitted`, which `onPause` reads.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.core.util.DateUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;
import com.renbevel.library.service.request.RequestManager;
import com.renbevel.library.social.qq.QQLoginHelper;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.adapter.AnswerCategoryAdapter;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.protocol.AnswerCategoryParser;
import com.lz.activity.qinghai.view.GridViewWithScrollVIew;
import com.tencent.tauth.Tencent;

import java.util.List;

public class AskQuestionFragment extends BaseTabFragment  implements TaskCallback
{
	 private QQLoginFragment loginFragment;
	 
	private GridViewWithScrollVIew categoryGrid=null;
	TextView categoryLabel;
	/**
	 * Stays null until a grid item is tapped, and `submitQuestion` refuses to send while it is
	 * null.
	 */
	AnswerCategory selectedCategory=null;
	private FragmentManager fragmentManager=null;
	EditText questionInput;
	
	boolean questionSubmitted = false;
	/**
	 * Preference key for the draft: `onCreateView` reads it and `onPause` writes it.
	 */
	private String draftKey="lastQuestion";
	private ResultCallback listener=null;
	
	public AskQuestionFragment(FragmentManager supportFragmentManager)
	{
		// `onCreate` replaces this with `getFragmentManager()`, so the no-arg constructor path
		// ends up with a manager too.
		fragmentManager = supportFragmentManager;
	}
	
	/** Used when the framework recreates the fragment: onCreate then takes the manager that holds it. */
	public AskQuestionFragment()
	{
	}
	
	/**
	 * Checks run in order: blank or whitespace-only text only changes the input's hint; a missing
	 * category shows a toast; only when both are present is a SubmitQuestionTask created, whose
	 * onFinish reports the outcome.
	 */
	private void submitQuestion()
	{
		String content= questionInput.getText().toString().trim();
		if (content.length() == 0) {
			questionInput.setHint("问题不能为空");
		}
		else if(selectedCategory==null)
		{
			ToastUtil.showToastText(context, "选择问题类型！！");
		}
		else
		{
			new Task(new SubmitQuestionTask(this,content));
		}
		
	}
	
	@Override
	public Object execute()
	{
		// Runs as the Task's work; the parsed list, or null, reaches onFinish through
		// `task.getResult()`.
		String url = ServerManager.getServerConfig().getBaseUrl() + "/client/category/queryCategoryAction.action";
		return RequestManager.getInstance().request(context, url, AnswerCategoryParser.getInstance(),
				null);
	}

	@Override
	public void onFinish(Task task) 
	{
		List<AnswerCategory> data = (List<AnswerCategory>) task.getResult();
		// A null result leaves the grid as it was, and the `categoryGrid` check covers a view that
		// has not been created yet.
		if(data != null && categoryGrid != null)
		{
			categoryGrid.setAdapter(new AnswerCategoryAdapter(data, context));
		}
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
		
		// The send item stays hidden until `onResume` finds the `a()` check true.
		setHasOptionsMenu(false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) 
	{
		super.onCreateOptionsMenu(menu,inflater);
		// Item id 1 is the id `onOptionsItemSelected` matches to submit.
		MenuItem item=menu.add(Menu.NONE,1,1,"提交");
		item.setIcon(android.R.drawable.ic_menu_send);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater,android.view.ViewGroup container,android.os.Bundle savedInstanceState) 
	{
		// The inflated view is kept across view recreation, so typed text and the grid survive; it
		// must be detached from its old parent before being returned, because a view with a parent
		// cannot be added to another.
		if(rootView != null)
		{
			//return 前判断是否有父VIEW
			ViewGroup parent  = (ViewGroup)rootView.getParent();
			if(parent != null)
			{
				parent.removeView(rootView);
			}
		}
		else
		{
			rootView=LayoutInflater.from(getActivity()).inflate(R.layout.answer_sendquestion, container,false);
			categoryGrid=(GridViewWithScrollVIew)rootView.findViewById(R.id.popup_grid);
			categoryLabel=(TextView)rootView.findViewById(R.id.chooselable);
			categoryGrid.setOnItemClickListener(new CategoryClickListener(this));
			
			questionInput=(EditText)rootView.findViewById(R.id.answer_send_content);
			// Restores the draft that `onPause` saved on the previous visit.
			String lastQuestion=PrefsUtil.getString("cache_manager", context, draftKey);
			questionInput.setText(lastQuestion);
		}
		return rootView;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == 1) 
		{
			// Ignores taps that `DateUtils.isRepeatedClick` reports as repeats, so one quick
			// double tap does not send the question twice.
			if(!DateUtils.isRepeatedClick())
				submitQuestion();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// A blank draft does not overwrite a draft saved earlier, while a successful submit stores
		// "" so the next visit starts empty.
		if(!questionSubmitted)
		{
			String draft= questionInput.getText().toString().trim();
			if(draft.length()!=0)
			{
				PrefsUtil.putString("cache_manager", context, draftKey,draft);
			}
		}
		else 
		{
			PrefsUtil.putString("cache_manager", context, draftKey,"");	
		}
	}
	
	
	//以下为QQ登录功能
	 private Tencent qqAuth;
	 
	 @Override
	public void onResume() {
		 super.onResume();
		 // The Tencent instance is rebuilt on each resume from the app id resource, and the stored
		 // session is restored before `a()` is read.
		 qqAuth=Tencent.createInstance(getString(R.string.qqapp_id), context.getApplicationContext());
		 
		 QQLoginHelper.restoreSession(qqAuth, context);
		
		if (qqAuth.a()) {
			listener.onResult("我要提问");
			this.setHasOptionsMenu(true);
			// The categories are fetched again on every resume while the `a()` check holds.
			new Task(this);

		} else {
			FragmentTransaction ft = this.fragmentManager.beginTransaction();
			// Reuses a login fragment already added under the tag, so repeated resumes show it
			// instead of stacking copies; adding to the back stack lets BackStackPopCallback pop
			// it after login.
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

	
}
