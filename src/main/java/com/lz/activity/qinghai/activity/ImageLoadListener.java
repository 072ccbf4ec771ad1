/*
 * Shows a pager item's progress spinner while Universal Image Loader fetches its image, and hides
 * it again on completion or failure. On failure it also toasts a short message chosen by the
 * failure type, using the adapter's activity as the Toast context.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final ImagePagerAdapter adapter;

    /**
     * Spinner of the single page this listener was created for; the adapter makes one listener per
     * instantiated page.
     */
    final ProgressBar progressBar;

    ImageLoadListener(ImagePagerAdapter imagepageradapter, ProgressBar progressbar) {
        super();
        adapter = imagepageradapter;
        progressBar = progressbar;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        // Stays null for any failure type not listed below.
        String message = null;
        switch (failreason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
            default:
                break;
        }
        Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
        // Hidden on failure as well as on success, so the spinner never stays visible after a load
        // ends.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
