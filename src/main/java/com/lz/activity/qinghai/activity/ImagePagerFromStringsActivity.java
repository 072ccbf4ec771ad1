package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.R;

import java.util.List;

public class ImagePagerFromStringsActivity extends BackActionBarActivity {
	ViewPager pager;
	d_2 imageLoader;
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
		imageLoader = new  f_2()
				.b(R.drawable.loadwait_image).c(R.drawable.loadfailed_image).a(true).c(true).a(com.a.a.b.a.g.NONE).a(Bitmap.Config.RGB_565).d(true).a(new com.a.a.b.c.b_2(300)).a();
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener( new ImageStringsPageChangeListener(this));

		
		List images = FileUtils.decodeStringList(getIntent().getByteArrayExtra("images"));
		pager.setAdapter(new StringsPagerAdapter(ImagePagerFromStringsActivity.this, images));
		
		int tempPos = position + 1;
		pager.setCurrentItem(position); 	
		pageNumber.setText(tempPos + "/" + pager.getAdapter().getCount());
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
