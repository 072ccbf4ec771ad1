/*
 * Item-click callback taking the same arguments as AdapterView's own item-click listener.
 */
package com.lz.activity.qinghai.view;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickListener {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
