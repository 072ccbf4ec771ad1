package com.lz.activity.qinghai;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Base of every screen: keeps itself as the context that its helpers read.
 */
public class ParentActivity extends ActionBarActivity {

	public Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is null until super.onCreate has run; subclasses call super.onCreate before
		// reading it.
		context = this;
	}
}
