/*
 * Receives a QQ login's outcome: a result, a cancel or an error.
 */
package com.renbevel.library.social.qq;

/**
 * QQ登录结果回调
 */
public interface LoginCallback {
	void onComplete(Object result);

	void onCancel();

	void onError(Object error);
}
