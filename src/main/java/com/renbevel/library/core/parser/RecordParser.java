/*
 * Shared parser for record-style XML responses with a per-request file cache: a live response is
 * saved and parsed, and without one the last saved copy is parsed instead. Subclasses reuse parse
 * and override result to reshape the grouped records, and list gives them a non-null group for any
 * tag.
 */
package com.renbevel.library.core.parser;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 期刊数据的解析：响应为&lt;根&gt;&lt;记录&gt;&lt;字段&gt;文本&lt;/字段&gt;...&lt;/记录&gt;...&lt;/根&gt;，
 * 记录按标签名分组，每条记录为字段名到文本的Map。响应按解析器和参数缓存，无响应时读缓存，无缓存时为空。
 */
abstract class RecordParser extends BaseProtocol {

	@Override
	public Object parse(InputStream in, Context context, ArrayList params) throws IOException,
			XmlPullParserException {
		Map<String, List<Map<String, String>>> records = new HashMap<String, List<Map<String, String>>>();
		// The name is the MD5 of the class name plus params.toString(), so each parser and
		// argument list has its own file; params [a, b] for CategoryParser hashes
		// com.renbevel.library.core.parser.CategoryParser[a, b].
		File file = new File(context.getFilesDir() + AppConfig.CACHE_DIR + FileUtils.md5(getClass().getName() + params));
		if (in == null) {
			if (!file.exists())
				return result(records);
			in = new FileInputStream(file);
		} else {
			FileUtils.saveToFile(file, in);
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			Map<String, String> record = null;
			String field = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Depth 1 is the root, 2 a record and 3 a field; deeper elements and their text
				// are ignored.
				if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
					record = new HashMap<String, String>();
					List<Map<String, String>> group = list(records, parser.getName());
					group.add(record);
					// list returns a fresh, unstored list for a tag seen for the first time, so it
					// has to be put back here.
					records.put(parser.getName(), group);
				} else if (event == XmlPullParser.START_TAG && parser.getDepth() == 3) {
					field = parser.getName();
					// A field starts as "", so an element with no text or only whitespace still
					// appears; <news><title>Hi</title></news> gives {news=[{title=Hi}]}.
					record.put(field, "");
				} else if (event == XmlPullParser.TEXT && parser.getDepth() == 3 && parser.getText().trim().length() > 0) {
					record.put(field, parser.getText());
				}
			}
		} finally {
			// Closes the stream only when it is a FileInputStream, which covers the cache file
			// opened above; other streams stay with the caller.
			if (in instanceof FileInputStream)
				in.close();
		}
		return result(records);
	}

	/** 解析结果，默认为按标签分组的记录 */
	Object result(Map<String, List<Map<String, String>>> records) {
		return records;
	}

	/** 某一标签的记录，没有时为空列表 */
	static List<Map<String, String>> list(Map<String, List<Map<String, String>>> records, String tag) {
		List<Map<String, String>> list = records.get(tag);
		return list == null ? new ArrayList<Map<String, String>>() : list;
	}
}
