// Stand-in for the Tencent Open SDK's com.tencent.tauth.Tencent (QQ sign-in is a service that is
// not rebuilt): it signs a local account in and out. The session is kept per app id in this
// stand-in's own preferences, so every instance made for the app id sees it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	/** Seconds a sign-in stays valid. */
	static final long EXPIRES_IN = 90L * 24 * 3600;

	private final SharedPreferences session;

	private Tencent(SharedPreferences session) {
		this.session = session;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(context.getSharedPreferences("qq_session_" + appId, Context.MODE_PRIVATE));
	}

	/** Whether the session is valid: signed in, and not expired. */
	public boolean a() {
		return session.getString("openid", null) != null && session.getString("access_token", null) != null
				&& System.currentTimeMillis() < session.getLong("expires", 0);
	}

	/**
	 * Opens the sign-in page (SignInActivity), which signs in and reports to the listener. The app's
	 * screen is left for the page and resumed after it: its callers pick the sign-in up in onResume.
	 */
	public int login(Activity activity, String scope, IUiListener listener) {
		// This stub ignores the scope, whereas the SDK asks the user to grant the permissions it
		// names.
		SignInActivity.tencent = this;
		SignInActivity.listener = listener;
		activity.startActivity(new Intent(activity, SignInActivity.class));
		return 0;
	}

	/**
	 * Signs the local account in and reports openid, access_token and expires_in (seconds) to the
	 * listener. The account's openid is made on its first sign-in and kept; the token is new each time.
	 */
	int signIn(IUiListener listener) {
		String openId = session.getString("openid", null);
		if (openId == null) {
			openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		}
		String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		setOpenId(openId);
		setAccessToken(token, String.valueOf(EXPIRES_IN));
		JSONObject response = new JSONObject();
		try {
			response.put("openid", openId);
			response.put("access_token", token);
			response.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
			listener.onError(e);
			return -1;
		}
		listener.onComplete(response);
		return 0;
	}

	public void setOpenId(String openId) {
		session.edit().putString("openid", openId).commit();
	}

	/** Sets the token, valid for expiresIn seconds from now. */
	public void setAccessToken(String token, String expiresIn) {
		long expires = expiresIn == null ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		session.edit().putString("access_token", token).putLong("expires", expires).commit();
	}

	/** Signs out: the token goes, the account's openid stays for its next sign-in. */
	public void logout(Context context) {
		session.edit().remove("access_token").remove("expires").commit();
	}
}
