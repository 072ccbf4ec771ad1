/*
 * Dialog button handler that dismisses the dialog and runs SyncTask on a new thread; SyncTask
 * reads the stored handler and the owner's host context from this object.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.DialogInterface;
import android.os.Handler;

class DialogSyncListener implements DialogInterface.OnClickListener
{
	DialogSyncListener(MoreItemClickListener moreItemClickListener, Handler h) 
	{
		owner=moreItemClickListener;
		handler=h;
	}
	
	final MoreItemClickListener owner;
	final Handler handler;
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		new Thread(
				new SyncTask(this)
		).start();
	}
}
