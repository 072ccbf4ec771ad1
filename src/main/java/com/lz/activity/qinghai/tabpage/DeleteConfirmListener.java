/*
 * Confirm button of the delete-favourite dialog. It keeps the list and the row position captured
 * at long-click time and asks that list's FavouriteAdapter to drop the favourite at that position.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.DialogInterface;
import android.widget.AdapterView;

import com.lz.activity.qinghai.adapter.FavouriteAdapter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final FavouriteItemLongClickListener owner;
    final AdapterView view;
    final int position;

    DeleteConfirmListener(FavouriteItemLongClickListener o,
            AdapterView v, int p) {
        owner = o;
        view = v;
        position = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes the list's adapter is the FavouriteAdapter that FavouriteFragment sets.
        FavouriteAdapter adapter = (FavouriteAdapter) view.getAdapter();
        adapter.removeFavourite(position);
        dialog.dismiss();
    }
}
