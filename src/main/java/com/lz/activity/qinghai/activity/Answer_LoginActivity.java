/*
 * Hosts the "my questions" page in more_fragment_layout. onCreate reuses a fragment found under
 * the tag "MyAnswerListFragment" or adds a new one. Fragments report their titles through
 * onResult. A back press unwinds the whole back stack at once and restores the page title.
 */
package com.lz.activity.qinghai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.tabpage.QuestionTabFragment;

public class Answer_LoginActivity extends BackActionBarActivity implements
		ResultCallback {

	private FragmentManager fragmentManager = null;
	private String pageTitle = "我的提问";

	/**
	 * 用回调传来的数据更新标题
	 */
	@Override
	public void onResult(Object data) {
		showTitle(data.toString());
	}

	@Override
	public void onBackPressed() {
		// Popping up to and including the first entry removes every stacked page in one step and
		// returns to the base list.
		if (fragmentManager.getBackStackEntryCount() != 0) {
			fragmentManager.popBackStack(fragmentManager
					.getBackStackEntryAt(0).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} else {
			super.onBackPressed();
		}
		// The title is reset on both branches, including the one where super.onBackPressed closes
		// the activity.
		showTitle(pageTitle);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_fragment_parent);
		// 显示Fragment的时候我们需要使用SupportLibrary 的 fragmentManager
		fragmentManager = getSupportFragmentManager();
		// 调用manager的BeginTransaction方法获取到 一个transaction对象
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		QuestionTabFragment answerList = (QuestionTabFragment) fragmentManager
				.findFragmentByTag("MyAnswerListFragment");

		// Looking the fragment up by tag first avoids adding a second copy when the manager has
		// already restored it.
		if (answerList == null) {
			// 调用transaction的 add()方法 参数1代表添加到哪一个容器 参数2为忘添加的fragment 参数3添加以后的tag 便于查找
			transaction.add(R.id.more_fragment_layout, new QuestionTabFragment(
					fragmentManager), "MyAnswerListFragment");
		} else {
			transaction.show(answerList);
		}
		// commitAllowingStateLoss does not throw if the activity's state has already been saved.
		transaction.commitAllowingStateLoss();

		showTitle(pageTitle);

	}
}
