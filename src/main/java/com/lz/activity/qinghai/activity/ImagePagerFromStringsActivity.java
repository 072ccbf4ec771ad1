/*
 * Pages through a list of image strings decoded from the byte-array extra "images" by
 * FileUtils.decodeStringList and shown through StringsPagerAdapter. All of the work happens
 * synchronously in onCreate: views and image options are set up, the adapter is attached, and the
 * saved "STATE_POSITION" page is selected. onSaveInstanceState stores the current page under the
 * same key for the next creation.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.R;

import java.util.List;

public class ImagePagerFromStringsActivity extends BackActionBarActivity {
	ViewPager pager;
	DisplayImageOptions imageOptions;
	TextView pageNumber;
	int position = 0;
	private long itemId = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager);
		setTitleWithBackground(null, R.color.white, null);
		
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("STATE_POSITION");
		}

		pageNumber = (TextView) findViewById(R.id.numpage);
		imageOptions = new  DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.loadwait_image).showImageOnFail(R.drawable.loadfailed_image).resetViewBeforeLoading(true).cacheOnDisc(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener( new ImageStringsPageChangeListener(this));

		
		// The adapter has to be set before setCurrentItem and before getAdapter().getCount() is
		// read below.
		List images = FileUtils.decodeStringList(getIntent().getByteArrayExtra("images"));
		pager.setAdapter(new StringsPagerAdapter(ImagePagerFromStringsActivity.this, images));
		
		// The label is 1-based. A restored position of 0 with 4 images shows "1/4".
		int tempPos = position + 1;
		pager.setCurrentItem(position); 	
		pageNumber.setText(tempPos + "/" + pager.getAdapter().getCount());
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
