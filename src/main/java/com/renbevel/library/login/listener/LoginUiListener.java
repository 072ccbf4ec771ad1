/*
 * Forwards QQ login results to a LoginCallback, first saving openid, token, expiry and login style
 * to preferences on success. The callback's success is reached only if every read and write
 * succeeds; a response that is not a JSONObject or lacks a key turns into onError instead.
 */
package com.renbevel.library.login.listener;

import android.content.Context;

import com.renbevel.library.core.util.PrefsUtil;
import com.renbevel.library.social.qq.LoginCallback;
import com.renbevel.library.social.qq.QQLoginHelper;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

/**
 * QQ登录监听：登录成功时保存openid、token、过期时间和登录方式（问答请求的userType），再转给LoginCallback
 */
public class LoginUiListener implements IUiListener {
	/** QQ登录的login_style */
	static final int QQ_LOGIN = 1;

	private final Context context;
	private final LoginCallback callback;

	public LoginUiListener(Context context, LoginCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onComplete(Object response) {
		try {
			JSONObject json = (JSONObject) response;
			PrefsUtil.putString(QQLoginHelper.PREFS, context, QQLoginHelper.OPENID, json.getString("openid"));
			PrefsUtil.putString(QQLoginHelper.PREFS, context, QQLoginHelper.TOKEN, json.getString("access_token"));
			// expires_in is in seconds and is stored as an absolute time in milliseconds: 7776000
			// becomes now plus 7776000000.
			PrefsUtil.putLong(QQLoginHelper.PREFS, context, QQLoginHelper.EXPIRES,
					System.currentTimeMillis() + json.getLong("expires_in") * 1000);
			PrefsUtil.putInt("cache_preference", context, "login_style", QQ_LOGIN);
		} catch (Exception e) {
			callback.onError(e);
			return;
		}
		callback.onComplete(response);
	}

	@Override
	public void onError(Object error) {
		callback.onError(error);
	}

	@Override
	public void onCancel() {
		callback.onCancel();
	}
}
