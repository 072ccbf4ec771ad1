/*
 * Builds the channel menu as a list of ChannelEntry objects from the bundled R.xml.qinghaibeauty
 * resource. The stream and params arguments are not read at all. Each item element yields one
 * entry, filled from its name, icon and url children, and the singleton accessor creates its
 * shared instance on first use.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;

import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.lz.activity.qinghai.R;
import com.lz.activity.qinghai.protocol.bean.ChannelEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 栏目Protocol
 */
public class BeautyMenuProtocol extends BaseProtocol{


	 public static BeautyMenuProtocol getInstance() {
		if (instance == null) {
			instance = new BeautyMenuProtocol();
		}
		return instance;
	}

	private static BeautyMenuProtocol instance = null;
	
	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		List<ChannelEntry> list = new ArrayList<ChannelEntry>();
		ChannelEntry info = null;
        //查找XML resource
        XmlPullParser xml =  context.getResources().getXml(R.xml.qinghaibeauty);

        // The resource parser from getXml is already set at the start of the document, so no
        // setInput call is made before reading events.
        int event = xml.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
        	String name = xml.getName();
        	switch(event){
        		case XmlPullParser.START_TAG:
        			if("item".equals(name)){
        				info = new ChannelEntry();
        			}
        			if("name".equals(name)){
        				// 栏目名
        				info.name = xml.nextText();
        			}else if("icon".equals(name)){
        				// The icon text is parsed as an int and stored in type. Non-numeric text
        				// throws NumberFormatException out of parse.
        				info.type = Integer.parseInt(xml.nextText());
        			}else if("url".equals(name)){
        				// The url in the resource is relative, so the server base URL is put in
        				// front of it.
        				info.url = ServerManager.getServerConfig().getBaseUrl() + xml.nextText();
        			}
        			break;
        		case XmlPullParser.END_TAG:
        			// Entries are appended when an item end tag is seen, so the list keeps the
        			// order of the resource file.
        			if("item".equals(name))
        				list.add(info);
        			break;
        	}
        	event = xml.next();
         }
        
		return list;
	}

}
