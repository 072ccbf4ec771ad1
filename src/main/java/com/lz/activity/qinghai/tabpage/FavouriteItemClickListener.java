/*
 * Opens the tapped favourite in PageDetailActivity. The row's QingHaiFavourite is taken from the
 * list adapter and passed as the "favourite" extra, with the type extra set to
 * ContentType.qinghai_favourite.
 */
package com.lz.activity.qinghai.tabpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lz.activity.qinghai.activity.PageDetailActivity;
import com.lz.activity.qinghai.db.bean.ContentType;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteFragment host;

    FavouriteItemClickListener(FavouriteFragment h) {
        host = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        QingHaiFavourite favourite = (QingHaiFavourite) parent.getAdapter()
                .getItem(position);
        Intent i = new Intent(host.context, PageDetailActivity.class);
        i.putExtra("type", ContentType.qinghai_favourite);
        i.putExtra("favourite", favourite);
        host.context.startActivity(i);
    }

}
