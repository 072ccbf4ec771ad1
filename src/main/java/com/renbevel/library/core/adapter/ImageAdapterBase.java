/*
 * Holds what the image adapters in this package share: the singleton loader, a
 * FirstDisplayListener so first loads fade in, and default display options with loading and
 * failure drawables and memory and disk caching. Subclasses may replace displayOptions, as
 * GalleryAdapter does.
 */
package com.renbevel.library.core.adapter;

import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renbevel.library.R;

public abstract class ImageAdapterBase extends BaseAdapter {
    protected com.nostra13.universalimageloader.core.assist.ImageLoadingListener displayListener = new FirstDisplayListener();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_image)
            .showImageForEmptyUri(R.drawable.loadfailed_image).showImageOnFail(R.drawable.loadfailed_image).cacheInMemory(true).cacheOnDisc(true)
            .considerExifParams(true).build();
}
