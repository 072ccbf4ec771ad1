/*
 * Static Universal Image Loader option sets, built once at class load and passed to display calls.
 * Each one shows a drawable while loading, another for an empty URI and a third on failure, caches
 * in memory and on disk, and applies EXIF orientation.
 */
package com.renbevel.library.core.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renbevel.library.R;

/**
 * The four option sets share their placeholder images. They differ only in the RoundedBitmapDisplayer argument (20,
 * none, 1) and in the RGB_565 config of the last one.
 */
public class ImageOptions {

	// 目前用户图象加载资源
	public static DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loadwait_image)
			.showImageOnFail(R.drawable.loadfailed_image).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(20)).build();

	/**
	 * With no displayer set, the library's default displayer draws the bitmap without rounded
	 * corners.
	 */
	public static DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loadwait_image)
			.showImageOnFail(R.drawable.loadfailed_image).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(true).build();
	
	/**
	 * The argument is the corner radius in pixels, so 1 gives nearly square corners, against 20 in
	 * defaultOptions.
	 */
	public static DisplayImageOptions smallCacheOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loadwait_image)
			.showImageOnFail(R.drawable.loadfailed_image).cacheInMemory(true)
			.cacheOnDisc(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(1)).build();

	/**
	 * This set also resets the view before loading, which the other three do not; RGB_565 stores 2
	 * bytes per pixel and has no alpha channel.
	 */
	public static DisplayImageOptions rgb565Options = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loadwait_image)
	.showImageOnFail(R.drawable.loadfailed_image).resetViewBeforeLoading(true)
	.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
	.bitmapConfig(Bitmap.Config.RGB_565).build();
}
