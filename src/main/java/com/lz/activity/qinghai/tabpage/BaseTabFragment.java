/*
 * Base for the tab fragments; onCreate stores the hosting activity in context, which subclasses
 * and their listeners use afterwards.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseTabFragment extends Fragment {
	
	/**
	 * The Science listeners start a load only while this is true; QuestionLoadTask clears it from
	 * construction until its onFinish.
	 */
	protected boolean loaded = true;
	
	private ProgressDialog progressDialog = null;
	
	protected View rootView;
	
	protected Context context = null;
		
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		context = getActivity();
		setHasOptionsMenu(true);
	}
	
}
