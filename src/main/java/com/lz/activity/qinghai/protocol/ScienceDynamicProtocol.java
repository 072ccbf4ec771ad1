/*
 * Parses news elements into ScienceDyanmic records. Each record is saved through
 * ScienceDyanmicManager when its end tag is reached, and the records are returned in document
 * order. A null stream returns an empty list without touching storage. The singleton is created
 * lazily: the instance is checked once, then checked again inside a lock on the class.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.lz.activity.qinghai.db.ScienceDyanmicManager;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 科普资讯Protocol
 */
public class ScienceDynamicProtocol extends BaseProtocol{
	private static ScienceDynamicProtocol instance = null;

	private ScienceDynamicProtocol() {

	}

	public static ScienceDynamicProtocol getInstance() {
		if(instance==null){
			 synchronized (ScienceDynamicProtocol.class) {  
			        if (instance==null) {  
			        	instance = new ScienceDynamicProtocol();  
			        }  
			  }  
		}
	
		return instance;
	}

	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		List<ScienceDyanmic> list = new ArrayList<ScienceDyanmic>();
		ScienceDyanmic info = null;
		// Null input returns an empty list, never null, and nothing is saved.
		if(in==null){
			return list;
		}
		XmlPullParser parser = Xml.newPullParser();
		if (in == null) {
			list=null;
		} else {
			// 通过XmlPullPaser解析远程数据源XML
			parser.setInput(in, "utf-8");
			int event = parser.getEventType();// 触发第一个事件
			while (event != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					// Every handled tag advances and then continues, so the bottom next() runs
					// only for events no branch handled.
					if ("news".equals(name)) {
						info = new ScienceDyanmic();
						event = parser.next();// 下一个事件
						continue;
					}
					// id, title, summary, createTime and updateTime are read only when a news
					// element is open. Before the first one their text is skipped without being
					// read.
					if ("id".equals(name)) {
						if(info != null){
							info.setId(Long.parseLong(parser.nextText()));
						}
						event = parser.next();// 下一个事件
						continue;
					}
					if ("title".equals(name)) {
						if(info != null){
							info.setTitle(parser.nextText());
						}
						event = parser.next();// 下一个事件
						continue;
					}
					if ("summary".equals(name)) {
						if(info != null){
							info.setSummary(parser.nextText());
						}
						event = parser.next();// 下一个事件
						continue;
					}
					// Text goes into setters as written here: createTime into source, updateTime
					// into url, newspic into imageUrl, and htmlPath into publishDate.
					if ("createTime".equals(name)) {
						if(info != null){
							info.setSource(parser.nextText());
						}
						event = parser.next();// 下一个事件
						continue;
					}
					if ("updateTime".equals(name)) {
						if (info != null) {
							info.setUrl(parser.nextText());
						}
						event = parser.next();// 下一个事件
						continue;
					}
					if ("newspic".equals(name)) {
						String url=parser.nextText();
						// Empty newspic text leaves imageUrl unset rather than storing a bare base
						// URL. The htmlPath branch below follows the same rule for publishDate.
						if(url!=null&&url.length()>0&&info!=null){
							info.setImageUrl(ServerManager.getServerConfig().getBaseUrl() + url);
						}
						
						event = parser.next();// 下一个事件
						continue;
					}
					if ("htmlPath".equals(name)) {
						String url=parser.nextText();
						if(url!=null&&url.length()>0&& info!=null){
							info.setPublishDate(ServerManager.getServerConfig().getBaseUrl()  + url);
						}
						
						event = parser.next();// 下一个事件
						continue;
					}
					break;
				case XmlPullParser.END_TAG:// 结束元素事件
					// The record is saved before it is added to the list. A failure in save
					// propagates out of parse, so no list is returned.
					if ("news".equals(name)) {
						ScienceDyanmicManager.getInstance(context).save(info);
						list.add(info);
						event = parser.next();// 下一个事件
						continue;
					}

					break;
				}
				event = parser.next();// 下一个事件
			}
		}

		return list;
	}

}
