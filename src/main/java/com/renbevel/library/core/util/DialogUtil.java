/*
 * Builds and shows alert dialogs from resource ids or text, with one or two buttons whose labels
 * are string resource ids.
 */
package com.renbevel.library.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框：按钮i对应监听器i，第一个为确定按钮，第二个为取消按钮
 */
public class DialogUtil {

	public static void showDialogRes(Context context, int title, int message, int[] buttons,
			DialogInterface.OnClickListener[] listeners) {
		showDialogText(context, context.getString(title), context.getString(message), buttons, listeners);
	}

	public static void showDialogText(Context context, String title, String message, int[] buttons,
			DialogInterface.OnClickListener[] listeners) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		// listeners needs an entry for each button used; a null listener only closes the dialog,
		// and buttons past the second are ignored.
		builder.setPositiveButton(buttons[0], listeners[0]);
		if (buttons.length > 1) {
			builder.setNegativeButton(buttons[1], listeners[1]);
		}
		builder.show();
	}

	public static void showDialog(Context context, String message, String title) {
		// A single OK button that only closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
