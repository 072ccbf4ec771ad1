/*
 * Parses a list of cmsArticle elements into CommunityServiceCms records that carry a channel id.
 * Each record is saved through CommunityServiceCmsManager as soon as its end tag is read. With no
 * stream, it returns CommunityServiceCmsManager.queryLatest(params 1, channel id) and does not
 * parse. params 0 is read first as the channel id, so params must hold at least one String even on
 * the offline path.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;
import com.lz.activity.qinghai.db.CommunityServiceCmsManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 便利通信息Protocol
 */
public class CommunityServiceProtocol extends BaseProtocol{


	 public static CommunityServiceProtocol getInstance() {
		if (instance == null) {
			instance = new CommunityServiceProtocol();
		}
		return instance;
	}

	private static CommunityServiceProtocol instance = null;
	
	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		List<CommunityServiceCms> list = new ArrayList<CommunityServiceCms>();
		// Written into each record with setRemark, so every record carries the channel id it was
		// requested for.
		String channelId=(String) params.get(0);

		XmlPullParser parser = Xml.newPullParser();
		CommunityServiceCms info = null;
		if (in == null) {
			// Offline path: the stored rows from the manager replace the empty list. The arguments
			// are params 1 first, then the channel id.
			list = CommunityServiceCmsManager.getInstance(context).queryLatest((String) params.get(1),channelId);
		}else{
			// 通过XmlPullPaser解析远程数据源XML
	        parser.setInput(in, "utf-8");
	        int event = parser.getEventType();// 触发第一个事件
	        while(event != XmlPullParser.END_DOCUMENT){
	        	String name = parser.getName();
	        	switch(event){
	        		case XmlPullParser.START_TAG:
	        			if("cmsArticle".equals(name)){
	        				info = new CommunityServiceCms();
	        				// The remark is set as soon as the article opens, before any of its
	        				// children are read.
	        				info.setRemark(channelId);
	        			}
	        			// Tags outside a cmsArticle are ignored because info is null there, both
	        			// before the first article and after each one ends.
	        			if(info != null){
	        				// Tags go into setters as written here: id as a long into parentId,
	        				// title into name, content into address, abstract into url,
	        				// publishTime into introduction, source into iconUrl, channelId into
	        				// openTime, state as an int into sort, and thumbnail into phone.
	        				if("id".equals(name)){
		        				// 编号
		        				info.setParentId(Long.parseLong(parser.nextText()));
		        			} else if("title".equals(name)){
		        				// 标题
		        				info.setName(parser.nextText());
		        			} else if("content".equals(name)){
		        				info.setAddress(parser.nextText());
		        			} else if("abstract".equals(name)){
		        				info.setUrl(parser.nextText());
		        			} else if("publishTime".equals(name)){
		        				info.setIntroduction(parser.nextText());
		        			} else if("source".equals(name)){
		        				info.setIconUrl(parser.nextText());
		        			}else if("channelId".equals(name)){
		        				info.setOpenTime(parser.nextText());
		        			}else if("state".equals(name)){
		        				info.setSort(Integer.parseInt(parser.nextText()));
		        			} else if("thumbnail".equals(name)){
		        				info.setPhone(parser.nextText());
		        			}
	        			}
	        			break;
	        		case XmlPullParser.END_TAG:
	        			// Each finished article is both added to the result and saved. Then info
	        			// is cleared, so stray tags between articles touch nothing.
	        			if("cmsArticle".equals(name)){
	        				list.add(info);
	        				CommunityServiceCmsManager.getInstance(context).save(info);
	        				info = null;
	        			}
	        			break;
	        	}
	        	event = parser.next();
	        }
		}
        
		return list;
	}

}
