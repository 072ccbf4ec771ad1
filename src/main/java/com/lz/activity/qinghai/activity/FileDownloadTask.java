/*
 * Downloads into the app's cache dir the first URL in the list whose local copy is missing, and
 * returns that File. It returns null when nothing was fetched, and onFinish does nothing with the
 * result.
 */
package com.lz.activity.qinghai.activity;

import android.webkit.URLUtil;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.net.http.HttpException;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;

import java.io.File;
import java.util.ArrayList;

class FileDownloadTask implements TaskCallback {
	ArrayList urls;
	final PageDetailActivity activity;

	FileDownloadTask(PageDetailActivity pageDetailActivity, ArrayList urls) {
		activity = pageDetailActivity;
		this.urls = urls;
	}

	@Override
	public void onFinish(Task task) {
	}

	@Override
	public Object execute() {
		if (urls != null) {
			for (String url : (ArrayList<String>) urls) {
				if (url != null && url.length() != 0) {
					// The local path is the app files dir plus the cache dir plus the URL's md5,
					// where the detail page looks for its offline copy.
					String path = activity.context.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5(url);
					File f = new File(path);
					// URLs that already have a copy, and all URLs while the network is down, are
					// skipped and the loop moves on. Only URLs that URLUtil.isHttpUrl accepts are
					// fetched; a failed download is logged and the next URL is tried.
					if (!f.exists() && NetworkUtils.isNetworkAvailable(activity.context)) {
						if(URLUtil.isHttpUrl(url))
							try {
								FileUtils.saveToFile(f, HttpManager.getInstance().getClient().openStream(url));
								return f;
							} catch (HttpException | java.io.IOException e) {
								e.printStackTrace();
							}
					}
				}
			}
		}
		return null;
	}
}
