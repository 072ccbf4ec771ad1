package com.lz.activity.qinghai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lz.activity.qinghai.ParentActivity;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.view.BottomMenuView;

/**
 * The main screen: a page for each tab, switched by the bottom menu; its options menu opens the
 * other screens.
 */
public class WelcomeActivity extends ParentActivity implements ResultCallback {
	/** The tabs in menu order: { bottom menu item id, fragment class }. */
	Object[][] tabs = {
			{ R.id.bottom_news, com.lz.activity.qinghai.tabpage.cms.NewsMainFragment.class },
			{ R.id.bottom_science_list, com.lz.activity.qinghai.tabpage.ScienceListFragment.class },
			{ R.id.bottom_science, com.lz.activity.qinghai.tabpage.ScienceFragment.class },
			{ R.id.bottom_beauty, com.lz.activity.qinghai.tabpage.BeautyTabFragment.class },
			{ R.id.bottom_community, com.lz.activity.qinghai.tabpage.CommunityTabFragment.class },
	};
	/** The options menu: { title string id, activity class }. */
	Object[][] screens = {
			{ R.string.my_question, Answer_LoginActivity.class }, { R.string.send_question, Answer_SendQuestionActivity.class }, { R.string.science_answer, ScienceAnswerActivity.class },
			{ R.string.more, More_setActivity.class },
	};
	/**
	 * One fragment per tab, at the same index as tabs. Each is created on first selection and
	 * kept, so later visits reattach it.
	 */
	private Fragment[] pages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		pages = new Fragment[tabs.length];
		WelcomeItemClickListener listener = new WelcomeItemClickListener(this);
		for (int i = 0; i < tabs.length; i++) {
			// Every id in tabs must exist in the welcome layout, or this throws a
			// NullPointerException.
			View item = findViewById((Integer) tabs[i][0]);
			// The tag is the tab's index into tabs and pages.
			item.setTag(i);
			item.setOnClickListener(listener);
			item.setVisibility(View.VISIBLE);
		}
		// With no tabs, nothing is selected and tab_content stays empty.
		if (tabs.length > 0) {
			selectPage(0);
		}
	}

	@Override
	public void onResult(Object result) {
		// result must not be null, since its toString becomes the title.
		setTitle(result.toString());
	}

	void selectPage(int index) {
		for (int i = 0; i < tabs.length; i++) {
			// Each bottom id must be a BottomMenuView, and every item is redrawn so that only the
			// selected one shows as active.
			BottomMenuView item = (BottomMenuView) findViewById((Integer) tabs[i][0]);
			item.setActivie(i == index);
			item.invalidate();
		}
		// the page shown is detached, not removed: a removed fragment that comes back finds the child
		// manager it had ("No activity" in support-v4 19.1), and the tab pages keep their views for the next visit
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment shown = getSupportFragmentManager().findFragmentById(R.id.tab_content);
		// When the shown tab is selected again it is not detached; it is only attached again.
		if (shown != null && shown != pages[index]) {
			transaction.detach(shown);
		}
		if (pages[index] == null) {
			// Fragment.instantiate needs a public no-argument constructor on each tab class.
			pages[index] = Fragment.instantiate(context, ((Class<?>) tabs[index][1]).getName());
			transaction.add(R.id.tab_content, pages[index]);
		} else {
			transaction.attach(pages[index]);
		}
		transaction.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < screens.length; i++) {
			// The item id is the index into screens, and onOptionsItemSelected relies on that.
			menu.add(Menu.NONE, i, i, (Integer) screens[i][0]);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any id at or above screens.length is left to the base class.
		if (item.getItemId() < screens.length) {
			startActivity(new Intent(context, (Class<?>) screens[item.getItemId()][1]));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
