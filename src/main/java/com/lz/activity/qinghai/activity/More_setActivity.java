/*
 * Hosts MoreFragment in the more_fragment_layout container and keeps the title in step with the
 * fragment back stack. Fragments report titles through onResult. isBackHandled pops everything
 * back to the first entry and restores the "more" title. The fragment is added only on a fresh
 * start, because a restored instance gets its fragments back from the FragmentManager.
 */
package com.lz.activity.qinghai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.b.ResultCallback;
import com.lz.activity.qinghai.tabpage.MoreFragment;

public class More_setActivity extends BackActionBarActivity implements ResultCallback {
	private FragmentManager fragmentManager = null;
	@Override
	public void onResult(Object result) {
		// result must be non-null; its toString becomes the title.
		this.showTitle(result.toString());
	}
	@Override
	public boolean isBackHandled() {
		if(this.fragmentManager.getBackStackEntryCount() == 0){
			return false;			
		}else{
			this.showTitle(getString(R.string.more));			
			// Popping inclusively from the first entry's id empties the stack at once. Three
			// pushed pages return to MoreFragment in one press.
			this.fragmentManager.popBackStack(this.fragmentManager.getBackStackEntryAt(0).getId(),  FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		return true;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.showTitle(getString(R.string.more));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_fragment_parent);
		this.fragmentManager = getSupportFragmentManager();
		if (savedInstanceState == null)
		this.fragmentManager.beginTransaction().add(R.id.more_fragment_layout, new MoreFragment(this.fragmentManager)).commit();
		this.showTitle(getString(R.string.more));
	}
}
