/*
 * Keeps one cell's image and caption views and whether the cell needs rebinding.
 */
package com.renbevel.library.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    ImageView image;
    TextView text;
    boolean needsUpdate = true;
}
