/*
 * Finds newer versions and fetches the newest. request builds the query URL from the server base
 * URL and versionName, then lets RequestManager fetch it with this object as parser; parse turns
 * the XML into one map per update and keeps the list in the singleton's updates field. startUpdate
 * wraps a download of the first entry's package in a Task whose onFinish opens the file for
 * installation when one came back, and cancelUpdate drops the kept list. startUpdate does nothing
 * until a parse has kept a non-empty list.
 */
package com.renbevel.library.service.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Xml;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 版本更新检查：取得比当前版本新的版本列表，每项的messages为其更新说明
 */
public class UpdateRequest extends BaseProtocol {
	private static final UpdateRequest instance = new UpdateRequest();

	/** 最近一次检查得到的更新，最新的在前 */
	private List<Map<String, Object>> updates;

	public static UpdateRequest getInstance() {
		return instance;
	}

	/** url为null时询问服务器上当前版本之后的更新 */
	public Object request(Context context, String url) {
		List<String> params = new ArrayList<String>();
		params.add(AppInitializer.versionName);
		if (url == null)
			url = FileUtils.fillPlaceholders(ServerManager.getServerConfig().getBaseUrl()
					+ "/wendao/update/queryUpdateRefreshAction.action?start=#", params);
		// This object is the parser. If the fetch fails, parse gets a null stream and returns
		// before assigning, so updates keeps the previous list.
		return RequestManager.getInstance().request(context, url, this, params);
	}

	/** &lt;list&gt;&lt;update&gt;&lt;version/&gt;&lt;message/&gt;...&lt;/update&gt;...&lt;/list&gt;；无响应时为null */
	@Override
	public Object parse(InputStream in, Context context, ArrayList params) throws IOException,
			XmlPullParserException {
		if (in == null)
			return null;
		List<Map<String, Object>> updates = new ArrayList<Map<String, Object>>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "utf-8");
		// Example:
		// <list><update><version>2.1</version><message>a</message><message>b</message><url>/p/app.apk</url></update></list>
		// yields [{messages=[a, b], version=2.1, url=/p/app.apk}]; nextText leaves the parser on
		// the end tag, so next() moves on.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG)
				continue;
			// Every tag other than list must come after an update tag; otherwise there is no last
			// map and get(-1) throws.
			if ("update".equals(parser.getName())) {
				updates.add(new HashMap<String, Object>());
				updates.get(updates.size() - 1).put("messages", new ArrayList<String>());
			} else if ("message".equals(parser.getName())) {
				((List) updates.get(updates.size() - 1).get("messages")).add(parser.nextText());
			} else if (!"list".equals(parser.getName())) {
				// Other tags must hold text only; a repeated tag keeps its last value.
				updates.get(updates.size() - 1).put(parser.getName(), parser.nextText());
			}
		}
		return this.updates = updates;
	}

	/** 在后台下载最新版本的安装包（其url在FILE_SERVER下）到下载目录，下载完成后打开安装 */
	public void startUpdate(final Context context) {
		if (updates == null || updates.isEmpty())
			return;
		final String url = ServerManager.getServerConfig().getAddress("FILE_SERVER", true) + updates.get(0).get("url");
		new Task(new TaskCallback() {
			@Override
			public Object execute() {
				// The name after the last '/': '/p/app-2.1.apk' gives 'app-2.1.apk'.
				File file = new File(context.getFilesDir() + AppConfig.DOWNLOAD_DIR + url.substring(url.lastIndexOf('/') + 1));
				try {
					InputStream in = HttpManager.getInstance().getClient().openStream(url);
					FileUtils.saveToFile(file, in);
					in.close();
					// Readable by all, since the installer runs as another app and reads this file
					// from the app's private directory.
					file.setReadable(true, false);
					return file;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			public void onFinish(Task task) {
				if (task.getResult() != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile((File) task.getResult()), "application/vnd.android.package-archive");
					// Needed when context is not an Activity, which cannot start an activity
					// without a new task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		});
	}

	/** 暂不更新：放弃这次检查得到的更新 */
	public void cancelUpdate(Context context) {
		updates = null;
	}
}
