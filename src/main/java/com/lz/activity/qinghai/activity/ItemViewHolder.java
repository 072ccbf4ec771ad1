/*
 * Caches one list row's views so that CommunityAdapter looks them up only once per inflated row.
 */
package com.lz.activity.qinghai.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ImageView image;
    TextView title,headline,time;
    final CommunityAdapter adapter;
    ItemViewHolder(CommunityAdapter adapter) {
        this.adapter = adapter;
    }
}
