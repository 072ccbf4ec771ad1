/*
 * On a long press of a favourite row, shows a delete confirmation dialog built from string
 * resources. The two label ids are listed in the same order as the two listeners. Delete goes with
 * DeleteConfirmListener, which keeps the list and the pressed position, and cancel goes with
 * CancelDialogListener.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.DialogUtil;
import com.lz.activity.qinghai.R;

class FavouriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavouriteFragment host;

    FavouriteItemLongClickListener(FavouriteFragment h) {
        host = h;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        DialogUtil.showDialogRes(host.context,
                R.string.delete,
                R.string.deleteFavouriteConfirm,
                new int[] { R.string.delete, R.string.cancel },
                new DialogInterface.OnClickListener[] {
                        new DeleteConfirmListener(this, parent,
                                position),
                        new CancelDialogListener(this) });
        // The long click is consumed, so the row's click does not also open the page.
        return true;
    }

}
