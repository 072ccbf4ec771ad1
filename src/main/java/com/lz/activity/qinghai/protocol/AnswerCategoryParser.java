/*
 * Turns an XML category feed into AnswerCategory rows. Each category element is filled from its
 * child tags and saved through AnswerCategoryManager when it closes. The method then returns
 * everything the manager holds, not only the parsed items. With a null stream it skips parsing and
 * returns the stored categories.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.lz.activity.qinghai.db.AnswerCategoryManager;
import com.lz.activity.qinghai.db.bean.AnswerCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnswerCategoryParser extends BaseProtocol{
	private static AnswerCategoryParser instance = null;

	/**
	 * Lazily created singleton shared by all callers; parse keeps its working state in locals, not
	 * fields.
	 */
	public static AnswerCategoryParser getInstance() {
		if (instance == null) {
			instance = new AnswerCategoryParser();
		}
		return instance;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public Object parse(InputStream is, Context context, 
			ArrayList infoList) throws IOException,
			XmlPullParserException {
		List<AnswerCategory> list = new ArrayList<AnswerCategory>();
		XmlPullParser parser = Xml.newPullParser();
		if(is == null){
			list = AnswerCategoryManager.getInstance(context).getAll();
		}
		else{
			parser.setInput(is, "utf-8");
			int event = parser.getEventType();
			AnswerCategory cate = null;
			while(event != XmlPullParser.END_DOCUMENT){
				// getName is null for text and document events, so the name checks below simply
				// fail outside tags.
				String name = parser.getName();
				switch(event){
				case XmlPullParser.START_TAG:
					// Child tags that appear before the first category are ignored because cate is
					// still null.
					if("category".equals(name)){
						cate = new AnswerCategory();
					}
					if(cate != null){
						if("id".equals(name)){
							cate.setCategoryId(parser.nextText());
						}
						else if("name".equals(name)){
							cate.setName(parser.nextText());
						}
						else if("code".equals(name)){
							// Tag names differ from the setters: code fills iconUrl, state fills
							// sort and usage fills description.
							cate.setIconUrl(parser.nextText());
						}
						else if("state".equals(name)){
							// state must be integer text; empty or non-numeric text throws
							// NumberFormatException and aborts the whole parse.
							cate.setSort(Integer.parseInt(parser.nextText()));
						}
						else if("usage".equals(name)){
							cate.setDescription(parser.nextText());
						}
						
					}
					break;
				case XmlPullParser.END_TAG:
					if("category".equals(name)){
						list.add(cate);
						AnswerCategoryManager.getInstance(context).save(cate);
					}
					break;
				}
				event = parser.next();
			}
			// Replaces the parsed list with all stored rows, so categories saved by earlier calls
			// come back too.
			list = AnswerCategoryManager.getInstance(context).getAll();
		}
		
		return list;
	}

}
