/*
 * Starts the Tencent login from the QQ login page when no user is logged in, and otherwise shows
 * an "already logged in" toast. The login outcome goes to a LoginUiListener that wraps a
 * BackStackPopCallback built from this listener.
 */
package com.lz.activity.qinghai.tabpage;

import android.app.Activity;
import android.view.View;

import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.login.listener.LoginUiListener;

class LoginClickListener implements View.OnClickListener {
    final QQLoginFragment host;

    LoginClickListener(QQLoginFragment h) {
        host = h;
    }

    @Override
    public void onClick(View v) {
        if (!QQLoginFragment.userInfo.isLoggedIn()) {

            LoginUiListener listener = new LoginUiListener(
                    host.activityContext, new BackStackPopCallback(this));
            // The stored context is cast to Activity because the login call takes an Activity.
            host.tencent.login((Activity) host.activityContext, "all", listener);
        } else {
            ToastUtil.showToastText(host.activityContext, "已经登录");
        }
    }
}
