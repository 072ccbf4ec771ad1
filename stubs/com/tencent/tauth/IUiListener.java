// Stand-in for the Tencent Open SDK's com.tencent.tauth.IUiListener (QQ sign-in is a service that
// is not rebuilt): what Tencent.login(..) reports to.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	/**
	 * This stub takes an Object, whereas the Tencent SDK passes a UiError.
	 */
	void onError(Object error);

	void onCancel();
}
