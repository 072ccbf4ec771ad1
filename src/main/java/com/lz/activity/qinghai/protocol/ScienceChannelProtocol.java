/*
 * Parses a list of newsType elements into ScienceInfoChannel objects and returns them in a map
 * under the key "newChanneltitles". The key is set only when the list end tag is reached, so a
 * null stream or a list that never closes yields an empty map. parse just forwards to
 * parseChannelTitles, and the one instance is built eagerly behind a private constructor.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.lz.activity.qinghai.db.bean.ScienceInfoChannel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 栏目列表Protocol
 */
public class ScienceChannelProtocol extends BaseProtocol {
	
	private static ScienceChannelProtocol instance=new ScienceChannelProtocol();
	
	private ScienceChannelProtocol(){
		
	}

    public static ScienceChannelProtocol getInstance(){
    	return instance;
    }
    
    
    
	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		return parseChannelTitles(in,context,params);
	}

    /**
     * 新闻标题取得
     */
	public Map parseChannelTitles(InputStream in,Context context,ArrayList params) throws IOException, XmlPullParserException {
		// Stays null until a list start tag is read. Each newsType entry is added to whichever
		// list is current at that moment.
		List<ScienceInfoChannel> newsPaperTitleSet=null;
		Map<String,List<ScienceInfoChannel>> map=new HashMap<String,List<ScienceInfoChannel>>();

		if (in != null) {
		
			// 通过XmlPullPaser解析远程数据源XML
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(in, "utf-8");
			ScienceInfoChannel newChannelTitle=null;
			int event = xmlPullParser.getEventType();// 触发第一个事件
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					// Each handled tag advances with next() and then continue, so the shared
					// next() at the bottom runs only for events that were not handled and none is
					// skipped.
					if("list".equals(xmlPullParser.getName())){
						newsPaperTitleSet = new ArrayList<ScienceInfoChannel>();
						event = xmlPullParser.next();// 下一个事件
						continue;
					} else if ("newsType".equals(xmlPullParser.getName())) {
						newChannelTitle = new ScienceInfoChannel();
						event = xmlPullParser.next();// 下一个事件
						continue;
					} else if ("id".equals(xmlPullParser.getName())) {
						// id must be numeric. A parseLong failure escapes parse as
						// NumberFormatException.
						newChannelTitle.setId(Long.parseLong(xmlPullParser.nextText()));// 取得主ID
						event = xmlPullParser.next();// 下一个事件
						continue;
					} else if ("name".equals(xmlPullParser.getName())) {
						newChannelTitle.setName(xmlPullParser.nextText());
						event = xmlPullParser.next();// 下一个事件
						continue;
					}
					break;
				case XmlPullParser.END_TAG:
					// A channel joins the list at its own end tag. For example,
					// <newsType><id>4</id><name>x</name></newsType> adds one entry with id 4 and
					// name x.
					if("newsType".equals(xmlPullParser.getName())){
						newsPaperTitleSet.add(newChannelTitle);
						event = xmlPullParser.next();// 下一个事件
						continue;
					}
					if("list".equals(xmlPullParser.getName())){
						// If the document holds several list elements, each one replaces the map
						// value, so only the last list is kept.
						map.put("newChanneltitles",newsPaperTitleSet);
						event = xmlPullParser.next();// 下一个事件
						continue;
					}
					
					break;
				}
				event = xmlPullParser.next();// 下一个事件
			}
		}
		
		return map;
	}
	
}
