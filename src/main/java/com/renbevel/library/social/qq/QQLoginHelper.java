/*
 * Static helpers over the qq_login preferences: restoreSession hands a saved openid and unexpired
 * token to a Tencent instance, getAccount reads the openid, and logout ends Tencent's session
 * before clearing the stored values.
 */
package com.renbevel.library.social.qq;

import android.content.Context;

import com.renbevel.library.core.util.PrefsUtil;
import com.tencent.tauth.Tencent;

/**
 * QQ登录会话：登录后保存的openid、token和过期时间（LoginUiListener写入）
 */
public class QQLoginHelper {
	public static final String PREFS = "qq_login";
	public static final String OPENID = "openid";
	public static final String TOKEN = "access_token";
	/** 过期时刻（毫秒） */
	public static final String EXPIRES = "expires";

	/**
	 * 把保存的会话恢复到Tencent，未过期时其会话有效
	 */
	public static void restoreSession(Tencent tencent, Context context) {
		String token = PrefsUtil.getString(PREFS, context, TOKEN);
		long left = PrefsUtil.getLong(PREFS, context, EXPIRES) - System.currentTimeMillis();
		if (tencent != null && token != null && left > 0) {
			tencent.setOpenId(getAccount(context));
			// The token's lifetime goes over as whole seconds left, as text: 90500 ms left gives
			// "90". Nothing is set for a null tencent, a missing token or left <= 0.
			tencent.setAccessToken(token, String.valueOf(left / 1000));
		}
	}

	/**
	 * 注销并清除保存的会话
	 */
	public static boolean logout(Tencent tencent, Context context) {
		tencent.logout(context);
		PrefsUtil.clearPreferences(context, PREFS);
		return true;
	}

	/**
	 * 登录的QQ账号（openid），未登录时为空串
	 */
	public static String getAccount(Context context) {
		String account = PrefsUtil.getString(PREFS, context, OPENID);
		return account == null ? "" : account;
	}
}
