/*
 * Runnable that DialogSyncListener starts on its own thread; it calls `SyncUtil.sync` with that
 * listener's handler and its owner's host context.
 */
package com.lz.activity.qinghai.tabpage;

import com.renbevel.library.core.util.SyncUtil;

class SyncTask implements Runnable
{
	SyncTask(DialogSyncListener dialogSyncListener)
	{
		clickListener=dialogSyncListener;
	}
	
	final DialogSyncListener clickListener;
	
	@Override
	public void run() {
		SyncUtil.sync(clickListener.handler,clickListener.owner.host.context);
	}
}
