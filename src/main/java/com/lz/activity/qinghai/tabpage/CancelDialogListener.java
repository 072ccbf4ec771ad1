/*
 * Cancel button of the delete-favourite dialog: it only closes the dialog, and the stored
 * long-click listener is not read.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FavouriteItemLongClickListener owner;

    CancelDialogListener(FavouriteItemLongClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
