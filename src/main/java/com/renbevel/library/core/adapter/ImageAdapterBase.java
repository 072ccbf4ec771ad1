package com.renbevel.library.core.adapter;

import android.widget.BaseAdapter;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g;
import com.renbevel.library.R;

/**
 * Shared image loader, display listener and default display options for image adapters; subclasses
 * may replace displayOptions.
 */
public abstract class ImageAdapterBase extends BaseAdapter {
    protected com.a.a.b.a.e displayListener = new FirstDisplayListener();
    protected g imageLoader = g.a();
    protected d_2 displayOptions = new f_2().a(R.drawable.loading_image)
            .b(R.drawable.loadfailed_image).c(R.drawable.loadfailed_image).b(true).c(true)
            .d(true).a();
}
