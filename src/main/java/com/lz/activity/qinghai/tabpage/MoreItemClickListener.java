/*
 * Handles taps on the More menu by row position. Rows 0 and 3 replace the content of
 * more_fragment_layout with the favourites or about page, row 1 asks for confirmation before
 * clearing the cache, and row 2 starts LzCommonService. The sub-page fragments are created once
 * and kept on MoreFragment, so returning to a sub-page reuses the same instance.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.library.core.util.DialogUtil;
import com.renbevel.library.service.LzCommonService;
import com.lz.activity.qinghai.R;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
    final MoreFragment host;

    MoreItemClickListener(MoreFragment h) {
        host = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // A transaction is begun for every tap but committed only in the two sub-page cases; rows
        // 1 and 2 leave it unused.
        FragmentTransaction transaction = host.fragmentManager
                .beginTransaction();

        switch (position) {
            case 0:
                if (host.favouriteFragment == null) {
                    host.favouriteFragment = new FavouriteFragment();
                }

                transaction.replace(R.id.more_fragment_layout,
                        host.favouriteFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Adding to the back stack lets the back key return from the sub-page to the menu
                // list.
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            case 1:
                // The handler goes to the OK button's listener; when it gets a message it relabels
                // row 1 and rebuilds the menu.
                CacheClearHandler cacheClearHandler = new CacheClearHandler(this);

                DialogUtil.showDialogText(host.activityContext, "提示",
                        "是否清除缓存？", new int[] { R.string.ok, R.string.cancel },
                        new DialogInterface.OnClickListener[] {
                                new DialogSyncListener(this, cacheClearHandler),
                                new DismissClickListener(this) });
                break;
            case 2:
                Intent intent = new Intent(host.activityContext, LzCommonService.class);

                // This service start, with a reqCode extra of 1, is row 2's only action; nothing
                // in the menu changes here.
                intent.putExtra("reqCode", 1);
                host.activityContext.startService(intent);
                break;
            case 3:
                if (host.aboutFragment == null) {
                    host.aboutFragment = new AboutUsFragment();
                }

                transaction.replace(R.id.more_fragment_layout,
                        host.aboutFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            default:
                break;
        }
    }

}
