// Stand-in for the Tencent Open SDK's sign-in page (QQ sign-in is a service that is not rebuilt):
// Tencent.login opens it; it signs the local account in, reports to the listener and closes, so the
// app's screen that asked is paused and resumed around the sign-in.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class SignInActivity extends Activity {
	static Tencent tencent;
	static IUiListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tencent.signIn(listener);
		finish();
	}
}
