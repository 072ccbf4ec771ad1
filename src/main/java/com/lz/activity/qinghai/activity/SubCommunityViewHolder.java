/*
 * Holds one sub-community row's title and button, so AddButtonClickListener can hide the exact
 * button that was tapped.
 */
package com.lz.activity.qinghai.activity;

import android.widget.Button;
import android.widget.TextView;

class SubCommunityViewHolder {
    final SubCommunityAdapter adapter;
    Button button;
    TextView title;
    SubCommunityViewHolder(SubCommunityAdapter adapter){
    	this.adapter = adapter;
    }
}
