// Stand-in for loopj's com.loopj.android.image.SmartImageView (android-smart-image-view is not
// served): an ImageView that loads the image at a URL off the UI thread and shows it on the UI thread.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SmartImageView extends ImageView {
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Loads the image at url in the background; shows it once loaded, and leaves the view as it is if it can't be loaded. */
	public void setImageUrl(final String url) {
		// A new thread is started on each call and nothing is cached, unlike loopj's view, which
		// caches loaded images.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try {
					InputStream in = new URL(url).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					return;
				}
				if (bitmap != null) {
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setImageBitmap(bitmap);
						}
					});
				}
			}
		}).start();
	}
}
