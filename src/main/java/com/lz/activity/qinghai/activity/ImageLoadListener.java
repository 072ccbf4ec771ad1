package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final ImagePagerAdapter adapter;

    final ProgressBar progressBar;

    ImageLoadListener(ImagePagerAdapter imagepageradapter, ProgressBar progressbar) {
        super();
        adapter = imagepageradapter;
        progressBar = progressbar;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // 8 is View.GONE, which hides the spinner once the image is shown.
        progressBar.setVisibility(8);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        String s1 = null;
        switch (failreason.getType()) {
            case IO_ERROR:
                s1 = "Input/Output error";
                break;
            case DECODING_ERROR:
                s1 = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                s1 = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                s1 = "Out Of Memory error";
                break;
            case UNKNOWN:
                s1 = "Unknown error";
                break;
            default:
                break;
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(adapter.activity, s1, 0).show();
        progressBar.setVisibility(8);
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        // 0 is View.VISIBLE, which shows the spinner while the image loads.
        progressBar.setVisibility(0);
    }
}
