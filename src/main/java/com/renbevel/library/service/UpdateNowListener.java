/*
 * Dialog button handler that asks UpdateRequest to start the update with the parent callback's
 * service context, then closes the dialog.
 */
package com.renbevel.library.service;

import android.content.DialogInterface;

import com.renbevel.library.service.request.UpdateRequest;

/**
 * 现在升级
 * 
 */
class UpdateNowListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback parent;

	UpdateNowListener(UpdateCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateRequest.getInstance().startUpdate(parent.service.context);
		dialog.dismiss();
	}
}
