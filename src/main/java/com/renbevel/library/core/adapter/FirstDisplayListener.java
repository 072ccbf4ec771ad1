/*
 * Fades an image in over 500 ms the first time its URI finishes loading into an ImageView, then
 * records the URI so later loads of the same image, such as a recycled cell bound again, appear
 * without the fade.
 */
package com.renbevel.library.core.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FirstDisplayListener extends SimpleImageLoadingListener {

    /**
     * Static, so it is shared by every listener instance and gains one entry per distinct URI
     * shown.
     */
    static final List<String> shownUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !shownUris.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                shownUris.add(imageUri);
            }
        }
    }
}
