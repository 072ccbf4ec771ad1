/*
 * Pages through images whose paths lie on the file server. Each page inflates an image view with a
 * spinner, builds the full address, and passes it to the shared ImageLoader with the activity's
 * display options. The spinner is hidden when loading ends, whether it succeeds or fails.
 */
package com.lz.activity.qinghai.activity;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.renbevel.library.core.server.ServerManager;
import com.lz.activity.qinghai.R;

import java.util.List;

/**
 * 按图片地址（文件服务器上的路径）逐页显示图片
 */
class StringsPagerAdapter extends PagerAdapter {
	final ImagePagerFromStringsActivity activity;
	/**
	 * Server-relative paths, one per page; the count and the page order follow this list.
	 */
	private List<String> images;

	StringsPagerAdapter(ImagePagerFromStringsActivity activity, List<String> images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without attaching (false) because the view is added to the container explicitly
		// below.
		View view = activity.getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
		final ProgressBar loading = (ProgressBar) view.findViewById(R.id.loading);
		// The server address and the path are concatenated directly with no separator, so one of
		// them must supply the slash.
		String url = ServerManager.getServerConfig().getAddress("FILE_SERVER", true) + images.get(position);
		// The listener hides the spinner on both completion and failure, so a failed image never
		// leaves it spinning.
		ImageLoader.getInstance().displayImage(url, (ImageView) view.findViewById(R.id.image), activity.imageOptions,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String uri, View v, Bitmap bitmap) {
						loading.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingFailed(String uri, View v, FailReason reason) {
						loading.setVisibility(View.GONE);
					}
				});
		// The view is returned as its own page key, which isViewFromObject compares by identity.
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view returned by instantiateItem when the pager drops the page.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
