/*
 * Dialog button handler that cancels the dialog; cancelling, unlike dismissing, also runs any
 * cancel listener set on it.
 */
package com.renbevel.library.core.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {	  
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}

}
