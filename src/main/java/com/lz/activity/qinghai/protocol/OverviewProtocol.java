/*
 * Parses overview detail entries into a list of QingHaiGaikuang. When no stream is given, it reads
 * a cache file named by the FileUtils.md5 of params 0. When a stream is given, it first hands that
 * stream to FileUtils.saveToFile. A missing cache returns an empty list. Each detail element
 * yields one entry filled from its children, and an imageList of image elements becomes that
 * entry's items list.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.protocol.bean.QingHaiGaikuang;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 概况Protocol
 */
public class OverviewProtocol extends BaseProtocol {

	public static OverviewProtocol getInstance() {
		if (instance == null) {
			instance = new OverviewProtocol();
		}
		return instance;
	}

	private static OverviewProtocol instance = null;

	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		List<QingHaiGaikuang> list = new ArrayList<QingHaiGaikuang>();
		QingHaiGaikuang info = null;
		List<String> itemList = null;
		// params 0 must be a String. Its md5 becomes the file name, so any request key, however
		// long, maps to a name of fixed form.
		String path = context.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5((String) params.get(0));
		File file = new File(path);
		if (in == null) {
			if (!file.exists()) {
				return list;
			}
			in = new FileInputStream(file);
		} else {// 将返回结果写入到文件中
			FileUtils.saveToFile(file, in);
		}
		try {
		// 通过XmlPullPaser解析远程数据源XML
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "utf-8");
		int event = parser.getEventType();// 触发第一个事件
		while (event != XmlPullParser.END_DOCUMENT) {
			String name = parser.getName();
			switch (event) {
			case XmlPullParser.START_TAG:
				if ("detail".equals(name)) {
					info = new QingHaiGaikuang();
				}
				// Text goes into fields as follows: title into title, id as a long into time,
				// summary into summary, and img, readHtml and url, each with the base URL in
				// front, into code, imageUrl and content.
				if ("title".equals(name)) {
					// 标题
					info.title = parser.nextText();
				} else if ("id".equals(name)) {
					info.time = Long.parseLong(parser.nextText());
				} else if ("img".equals(name)) {
					info.code = ServerManager.getServerConfig().getBaseUrl() + parser.nextText();
				} else if ("summary".equals(name)) {
					info.summary = parser.nextText();
				} else if ("readHtml".equals(name)) {
					info.imageUrl = ServerManager.getServerConfig().getBaseUrl() + parser.nextText();
				} else if("url".equals(name)){
    				info.content = ServerManager.getServerConfig().getBaseUrl() +  parser.nextText();
    			} else if ("imageList".equals(name)) {
    				itemList = new ArrayList<String>();
    			} else if("image".equals(name)){
    				// The URL is built before the null check, so nextText always consumes the
    				// image element, even when no imageList has opened and the value is then
    				// dropped.
    				String imageUrl = ServerManager.getServerConfig().getBaseUrl() + parser.nextText();
    				if(itemList != null) {
    					itemList.add(imageUrl);
    				}
    			}

				break;
			case XmlPullParser.END_TAG:
				// An entry is added at the detail end tag. Items are attached at the imageList end
				// tag, so imageList must sit inside detail to reach the right entry.
				if ("detail".equals(name))
					list.add(info);
				if("imageList".equals(name)) {
    				info.items = itemList;
    			}

				break;
			}
			event = parser.next();
		}
		} finally {
			// Only the file stream opened from the cache is closed here. A stream passed in by the
			// caller stays open.
			if (in instanceof FileInputStream)
				in.close();
		}

		return list;
	}

}
