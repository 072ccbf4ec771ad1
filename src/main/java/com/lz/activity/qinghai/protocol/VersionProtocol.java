/*
 * Reads an integer version code from the text of a version element in an XML stream and returns it
 * boxed as an Integer. A null stream, or a document with no version element, returns 0. When
 * several version elements appear, the last one wins. The singleton accessor creates its shared
 * instance on first use.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.protocol.BaseProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 版本信息Protocol
 */
public class VersionProtocol extends BaseProtocol{


	 public static VersionProtocol getInstance() {
		if (instance == null) {
			instance = new VersionProtocol();
		}
		return instance;
	}

	private static VersionProtocol instance = null;
	
	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
	    // 0 is returned in every case where no version text has been parsed.
	    int versionCode=0;
		if(in == null){
			return  versionCode;
		}
		
		// 通过XmlPullPaser解析远程数据源XML
        XmlPullParser parser = Xml.newPullParser();
        
        parser.setInput(in, "utf-8");
        int event = parser.getEventType();// 触发第一个事件
        while(event != XmlPullParser.END_DOCUMENT){
        	String name = parser.getName();
        	switch(event){
        		case XmlPullParser.START_TAG:
        			if("version".equals(name)){
        				// Non-numeric text throws NumberFormatException out of parse rather than
        				// falling back to 0.
        				versionCode = Integer.parseInt(parser.nextText());
        			}	
        			break;
        		case XmlPullParser.END_TAG:
        			
        			break;
        	}
        	event = parser.next();
        }
        
                    
		return versionCode;
	}

}
