/*
 * Shows short toasts through one shared static Toast. The previous toast is cancelled before each
 * new one is shown, so rapid calls replace it instead of queueing behind it; a null context does
 * nothing.
 */
package com.renbevel.library.core.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil extends Toast {
	private static Toast currentToast = null;

	public static void showToastRes(Context context, int res) {
		if (context != null) {
			if (currentToast == null) {
				currentToast = Toast.makeText(context, res,
						Toast.LENGTH_SHORT);
			} else {
				// cancel hides the earlier toast at once if it is still visible, before the
				// replacement is created.
				currentToast.cancel();
				currentToast = Toast.makeText(context, res,
						Toast.LENGTH_SHORT);
			}
			currentToast.show();
		}
	}

	public static void showToastText(Context context, String text) {
		if (context != null) {
			if (currentToast == null) {
				currentToast = Toast.makeText(context, text,
						Toast.LENGTH_SHORT);
			} else {
				currentToast.cancel();
				currentToast = Toast.makeText(context, text,
						Toast.LENGTH_SHORT);
			}
			currentToast.show();
		}
	}

	protected ToastUtil() {
		super(null);
	}

}
