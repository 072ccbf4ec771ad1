// Stand-in for the Tencent Open SDK's session class, under the shortened name com.tencent.connect.b.r
// that its callers use (QQ sign-in is a service that is not rebuilt): it reads the session that
// the Tencent stand-in keeps for the same app id.
package com.tencent.connect.b;

import android.content.Context;

import com.tencent.tauth.Tencent;

public class r {
	private final Tencent tencent;

	private r(Tencent tencent) {
		this.tencent = tencent;
	}

	public static r a(String appId, Context context) {
		return new r(Tencent.createInstance(appId, context));
	}

	public boolean isLoggedIn() {
		return tencent.a();
	}
}
