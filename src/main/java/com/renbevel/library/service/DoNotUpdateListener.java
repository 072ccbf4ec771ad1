/*
 * Dialog button handler that closes the update prompt and tells UpdateRequest to cancel the
 * update, using the parent callback's service context.
 */
package com.renbevel.library.service;

import android.content.DialogInterface;

import com.renbevel.library.service.request.UpdateRequest;

/**
 * 不现在升级
 * 
 */
class DoNotUpdateListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback parent;

	DoNotUpdateListener(UpdateCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The context comes from the parent callback, so this listener only works while attached
		// to an UpdateCheckCallback.
		UpdateRequest.getInstance().cancelUpdate(parent.service.context);
	}
}
