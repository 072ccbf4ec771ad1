/*
 * Parses notice XML into CommunityNotice rows, each given the address passed as infoList's first
 * element. Each notice is saved when its element closes, and the parsed notices are returned. When
 * infoList holds exactly four items, rows matching that first value are removed through
 * deleteByType before parsing, so the feed replaces them rather than adding to them. Image URLs
 * inside imgs are collected into a list and stored on the notice as one encoded string. A null
 * stream returns all stored notices.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.db.CommunityNoticeManager;
import com.lz.activity.qinghai.db.bean.CommunityNotice;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommunityNoticeParser extends BaseProtocol {
	private static CommunityNoticeParser instance = null;

	public static CommunityNoticeParser getInstance() {
		if (instance == null) {
			instance = new CommunityNoticeParser();
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object parse(InputStream is, Context context,
			ArrayList infoList) throws IOException,
			XmlPullParserException {
		List<CommunityNotice> list = new ArrayList<CommunityNotice>();
		XmlPullParser parser = Xml.newPullParser();
		if(is == null){
			list = CommunityNoticeManager.getInstance(context).getAll();
		}
		else{
			// A list of any other size only appends; either way infoList must hold at least one
			// element, because its first entry is read below.
			if(infoList.size() == 4){
				CommunityNoticeManager.getInstance(context).deleteByType((String) infoList.get(0));
			}
			parser.setInput(is, "utf-8");
			int event = parser.getEventType();
			CommunityNotice notice = null;
			String address = (String) infoList.get(0);
			List<String> imgs = null;
			while(event != XmlPullParser.END_DOCUMENT){
				String name = parser.getName();
				switch(event){
				case XmlPullParser.START_TAG:
					if("notice".equals(name)){
						notice = new CommunityNotice();
						notice.setAddress(address);
					}
					if(notice != null){
						if("id".equals(name)){
							// Tag names are shifted relative to the setters: id fills title, title
							// fills content, content fills publisher, updateTime fills category,
							// createTime fills publishTime, groupId fills status, groupName fills
							// link and state fills contact.
							notice.setTitle(parser.nextText());
						}
						else if("title".equals(name)){
							notice.setContent(parser.nextText());
						}
						else if("content".equals(name)){
							notice.setPublisher(parser.nextText());
						}
						else if("imgs".equals(name)){
							// A new list for each imgs element keeps one notice's images from
							// leaking into the next.
							imgs = new ArrayList<String>();
						}
						else if("updateTime".equals(name)){
							notice.setCategory(parser.nextText());
						}
						else if("createTime".equals(name)){
							notice.setPublishTime(parser.nextText());
						}
						else if("groupId".equals(name)){
							notice.setStatus(parser.nextText());
						}
						else if("groupName".equals(name)){
							notice.setLink(parser.nextText());
						}
						else if("state".equals(name)){
							notice.setContact(parser.nextText());
						}
						else if("string".equals(name)){
							// string tags must sit inside imgs, since imgs is null until the first
							// imgs tag opens.
							imgs.add(parser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if("notice".equals(name)){
						list.add(notice);
						CommunityNoticeManager.getInstance(context).save(notice);
						// Clearing notice stops child tags outside any notice from altering the
						// one just saved.
						notice = null;
					}
					else if("imgs".equals(name)){
						if(notice != null){
							// The collected URLs are encoded into one string when imgs closes,
							// before the notice itself is saved.
							notice.setAttachment(FileUtils.encodeStringList(imgs));
						}
					}
					break;
				}
				event = parser.next();
			}
		}
		
		return list;
	}

}
