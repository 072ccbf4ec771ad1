/*
 * Update-check callback in two steps. The background step asks UpdateRequest for available
 * updates. The finishing step reads that list, whose entries are maps that may hold a "messages"
 * list of strings. If there is nothing, it shows a "no update" toast. Otherwise it joins all
 * messages into a dialog whose buttons start or cancel the update through the listener classes.
 */
package com.renbevel.library.service;

import android.app.AlertDialog;
import android.os.Build;
import android.view.WindowManager;

import com.renbevel.library.R;
import com.renbevel.library.core.util.ToastUtil;
import com.renbevel.library.service.request.UpdateRequest;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 版本检测回调
 * 
 */
@SuppressWarnings("rawtypes")
class UpdateCheckCallback implements TaskCallback {
	final LzCommonService service;

	UpdateCheckCallback(LzCommonService service) {
		this.service = service;
	}

	@Override
	public Object execute() {
		return UpdateRequest.getInstance().request(service.context, null);
	}

	@Override
	public void onFinish(Task task) {
		List list = (List) task.getResult();
		// A null or empty result means no update and ends with a toast.
		if (list == null || list.size() == 0) {
			ToastUtil.showToastRes(service.context, R.string.noAppUpdate);
			return;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			Map map = (Map) list.get(i);
			// Entries without "messages" add nothing. For example, [{messages:[a, b]}, {}] gives
			// the text "a\nb\n".
			List messages = (List) map.get("messages");
			if (messages != null) {
				for (Iterator iterator = messages.iterator(); iterator.hasNext();) {
					String message = (String) iterator.next();
					sb.append(message + "\n");
				}
			}
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(service.context);
		dialogBuilder.setTitle(R.string.updateTip);
		dialogBuilder.setMessage(sb.toString());
		// Both listeners keep this callback so they can reach the service context.
		dialogBuilder.setPositiveButton(R.string.updateNow, new UpdateNowListener(this));
		dialogBuilder.setNegativeButton(R.string.donotUpdateNow, new DoNotUpdateListener(this));
		AlertDialog dialog = dialogBuilder.create();

		// 将Dialog的window设置为悬浮窗口类型（8.0起应用只能用TYPE_APPLICATION_OVERLAY）
		dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		// The window type is set before show, since the window is added when the dialog is shown.
		dialog.show();

	}
}
