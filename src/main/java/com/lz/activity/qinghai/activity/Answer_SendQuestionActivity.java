/*
 * Hosts AskQuestionFragment in more_fragment_layout, using the same pattern as the question list.
 * The fragment is found by the tag "Answer_SendQuestionFragment" or added new. Its titles arrive
 * through onResult. Back clears the whole fragment back stack at once and restores "我要提问".
 */
package com.lz.activity.qinghai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.tabpage.AskQuestionFragment;

/**
 * 我要提问
 */
public class Answer_SendQuestionActivity extends BackActionBarActivity
		implements ResultCallback {

	private FragmentManager fragmentManager;

	private AskQuestionFragment questionFragment;

	@Override
	public void onResult(Object data) {
		showTitle(data.toString());
	}

	@Override
	public void onBackPressed() {
		// The inclusive pop to the first entry discards every stacked page, not just the top one.
		if (fragmentManager.getBackStackEntryCount() != 0) {
			fragmentManager.popBackStack(fragmentManager
					.getBackStackEntryAt(0).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} else {
			super.onBackPressed();
		}
		showTitle("我要提问");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_fragment_parent);

		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		questionFragment = (AskQuestionFragment) fragmentManager
				.findFragmentByTag("Answer_SendQuestionFragment");
		// The tag lookup keeps a fragment restored by the manager from being added a second time.
		if (questionFragment == null) {
			questionFragment = new AskQuestionFragment(
					fragmentManager);
			transaction
					.add(R.id.more_fragment_layout, questionFragment,
							"Answer_SendQuestionFragment");
		} else {
			transaction.show(questionFragment);
		}
		transaction.commitAllowingStateLoss();

		// The screen starts with an empty title until the fragment reports one through onResult.
		showTitle("");

	}

}
