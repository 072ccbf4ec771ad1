package com.lz.activity.qinghai.tabpage;

import android.content.DialogInterface;

/**
 * Dialog button handler whose click only dismisses the dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener
{
	DismissClickListener(MoreItemClickListener moreItemClickListener) 
	{
		owner=moreItemClickListener;
	}
	
	final MoreItemClickListener owner;

	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}

}
