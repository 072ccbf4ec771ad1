/*
 * Background callback that unpacks one plate's zip archive into a folder under
 * PathConstants.rootPath and shows the result in the ScienceFragment's WebView. execute builds the
 * archive name and target folder and returns the index path from FileUtils.unzipPage. onFinish
 * hides the loading stub and loads that path, or the bundled error page when the path is null.
 */
package com.lz.activity.qinghai.tabpage;

import android.view.View;

import com.renbevel.library.core.config.PathConstants;
import com.renbevel.library.core.db.dbbean.PlateBean;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;

// 解压缩该版块的文件，并使用WebView进行查看
class PlateDownloadTask implements TaskCallback {

		private PlateBean plate;

		private String volumeName;
		final ScienceFragment outer;
		PlateDownloadTask(ScienceFragment scienceFragment, PlateBean plate, String volumeName ) {
				this.outer=scienceFragment;
			this. plate = plate;
			this.volumeName = volumeName;
			
		}

		@Override
		public Object execute() {
			String fileName = plate.getFileName() + ".zip";

			// The folder is rootPath/scienceChannelId/subject name/volumeName/plate name, one
			// level per part.
			String filePath = PathConstants.rootPath + "/" + ScienceFragment.scienceChannelId + "/" + plate.getSubject().getName() + "/" + volumeName + "/" + plate.getPlateName();

			
			String indexUrl=null;
			try {
				// Any exception leaves indexUrl null, and onFinish then shows the error page.
				indexUrl = FileUtils.unzipPage(fileName, filePath, plate.getFilePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return indexUrl;
		}

		@Override
		public void onFinish(Task task) {
			// 隐藏loading
			outer.loadingStub.setVisibility(View.GONE);
			String path = (String) task.getResult();
			if(path == null) {
				outer.webView.loadUrl("file:///android_asset/error.html");
			}else {
				String url = "file://" + path;
				outer.webView.loadUrl(url);
			}
		}


	}
