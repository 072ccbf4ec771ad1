/*
 * Parses a channel news XML feed into a map. The key "newChannelNewsSet" holds the QingChannelNews
 * objects built from news elements. The key "newChannelNewsSet_Top" holds GalleryItem objects
 * built from top elements, and is present only when at least one top element was read. Both keys
 * are written when the list end tag closes, so a document with no closing list, or a null stream,
 * yields an empty map. parse forwards to parseChannelNews, and the private constructor leaves the
 * eagerly built instance as the only one.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.db.dbbean.GalleryItem;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.lz.activity.qinghai.db.bean.QingChannelNews;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 栏目新闻Protocol
 */
public class ChannelNewsProtocol extends BaseProtocol {

	private static ChannelNewsProtocol instance = new ChannelNewsProtocol();

	private ChannelNewsProtocol() {

	}

	public static ChannelNewsProtocol getInstance() {
		return instance;
	}

	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		return parseChannelNews(in, context, params);
	}

	/**
	 * 解析栏目新闻列表
	 */
	public Map parseChannelNews(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		List<QingChannelNews> newChannelNewsSet = null;
		// The top items (top elements, with the news fields) for the gallery, and the picture
		// path last read.
		List newChannelNewsSet_Top = new ArrayList();
		// Holds the raw text of the last newspic read, without the base URL. A top item's
		// GalleryItem uses whatever newspic came last, even one from an earlier element if that
		// top had none of its own.
		String pic = null;
		Map<String, List<QingChannelNews>> map = new HashMap<String, List<QingChannelNews>>();
		// A null stream returns an empty map, never null, so callers can always look up keys.
		if (in == null) {
			return map;
		}
		XmlPullParser xmlPullParser = Xml.newPullParser();
		// 通过XmlPullPaser解析远程数据源XML
		xmlPullParser.setInput(in, "utf-8");
		int event = xmlPullParser.getEventType();
		QingChannelNews qingChannelNews = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_TAG:
				// Each handled branch calls next() and then continue, which skips the shared
				// next() at the bottom. Without the continue the loop would advance twice and lose
				// an event.
				if ("list".equals(xmlPullParser.getName())) {
					newChannelNewsSet = new ArrayList<QingChannelNews>();
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("news".equals(xmlPullParser.getName()) || "top".equals(xmlPullParser.getName())) {
					qingChannelNews = new QingChannelNews();
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("id".equals(xmlPullParser.getName())) {
					// Children go into setters as follows: id and channelId are parsed as long
					// into id and type, updateTime goes into publishDate, createTime into
					// imageUrl, and htmlPath, prefixed with the base URL, into url.
					qingChannelNews.setId(Long.parseLong(xmlPullParser.nextText()));
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("title".equals(xmlPullParser.getName())) {
					qingChannelNews.setTitle(xmlPullParser.nextText());
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("channelId".equals(xmlPullParser.getName())) {
					qingChannelNews.setType(Long.parseLong(xmlPullParser.nextText()));
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("summary".equals(xmlPullParser.getName())) {
					qingChannelNews.setSummary(xmlPullParser.nextText());
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("updateTime".equals(xmlPullParser.getName())) {
					qingChannelNews.setPublishDate(xmlPullParser.nextText());
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("createTime".equals(xmlPullParser.getName())) {
					qingChannelNews.setImageUrl(xmlPullParser.nextText());
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("htmlPath".equals(xmlPullParser.getName())) {
					qingChannelNews.setUrl(ServerManager.getServerConfig().getBaseUrl() + xmlPullParser.nextText());
					event = xmlPullParser.next();// 下一个事件
					continue;
				} else if ("newspic".equals(xmlPullParser.getName())) {
					// Empty newspic text sets source to an empty string rather than a bare base
					// URL. pic keeps the raw text in both cases.
					String url = pic = xmlPullParser.nextText();
					if (url != null && url.length() != 0) {
						qingChannelNews.setSource(ServerManager.getServerConfig().getBaseUrl() + url);
					} else {
						qingChannelNews.setSource("");
					}
					event = xmlPullParser.next();// 下一个事件
					continue;
				}
				break;
			case XmlPullParser.END_TAG:// 结束元素事件
				if ("news".equals(xmlPullParser.getName())) {

					// Finished news items go into whichever list the most recent list start tag
					// created.
					newChannelNewsSet.add(qingChannelNews);

					event = xmlPullParser.next();// 下一个事件
					continue;
				}
				if ("top".equals(xmlPullParser.getName())) {
					// Top items become GalleryItem(id, type, title, pic, url), with id and type
					// turned into strings. For example, id 12 and channelId 3 give "12" and "3".
					// Top items are kept only in the separate raw list and never join
					// newChannelNewsSet.
					newChannelNewsSet_Top.add(new GalleryItem(String.valueOf(qingChannelNews.getId()), String.valueOf(qingChannelNews.getType()),
							qingChannelNews.getTitle(), pic, qingChannelNews.getUrl()));
				}
				// At list end both lists are published together. The top key is left out when that
				// list is empty, so readers of the map must handle a missing key.
				if ("list".equals(xmlPullParser.getName())) {
					map.put("newChannelNewsSet", newChannelNewsSet);
					if (!newChannelNewsSet_Top.isEmpty()) {
						map.put("newChannelNewsSet_Top", newChannelNewsSet_Top);
					}

				}

				break;
			}
			event = xmlPullParser.next();// 下一个事件
		}
		return map;
	}
}
