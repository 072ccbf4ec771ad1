/*
 * Parses a banner XML feed into a list of QingHaiBeautyBanner objects, keeping a cache file under
 * the app's files directory named by the FileUtils.md5 value of the first request parameter. When
 * no stream is passed, the cached file is parsed instead, and a missing cache gives an empty list.
 * When a stream is passed, it goes to FileUtils.saveToFile before parsing. Each banner element
 * becomes one object, and a nested imageList of image elements becomes its items list.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.protocol.bean.QingHaiBeautyBanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 轮播图片Protocol
 */
public class BeautyBannerProtocol extends BaseProtocol{


	 /**
	  * Creates the shared instance on the first call and returns that same object on every later
	  * call.
	  */
	 public static BeautyBannerProtocol getInstance() {
		if (instance == null) {
			instance = new BeautyBannerProtocol();
		}
		return instance;
	}

	private static BeautyBannerProtocol instance = null;
	
	@Override
	public Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException {
		List<QingHaiBeautyBanner> list = new ArrayList<QingHaiBeautyBanner>();
		QingHaiBeautyBanner info = null;
		List<String> itemList = null;
		
		// The cache path is the files directory, then AppConfig.CACHE_DIR, then the md5 of
		// params.get(0). params must hold a String at index 0, or the get or the cast throws
		// before any parsing.
		String path = context.getFilesDir()
	        + AppConfig.CACHE_DIR 
	        + FileUtils.md5((String) params.get(0));
		File file = new File(path);
		if(in==null){
		     if(!file.exists()){
					return list;
			 }
			 in=new FileInputStream(file);
		}else{// 将返回结果写入到文件中
			 FileUtils.saveToFile(file,in);
		}
		
		if(in==null){
			list=null;
		}else{
		try {
		// 通过XmlPullPaser解析远程数据源XML
        XmlPullParser parser = Xml.newPullParser();    
        parser.setInput(in, "utf-8");
        int event = parser.getEventType();// 触发第一个事件
        while(event != XmlPullParser.END_DOCUMENT){
        	String name = parser.getName();
        	switch(event){
        		case XmlPullParser.START_TAG:
        			if("banner".equals(name)){
        				info = new QingHaiBeautyBanner();
        			}
        			// nextText leaves the parser on the child's end tag, and the loop's next()
        			// then steps past it. So the END_TAG case only ever sees container tags such
        			// as banner and imageList. Text lands in fields as written here: path,
        			// readHtml and url, each prefixed with the server base URL, go into title,
        			// imageUrl and linkUrl.
        			if("path".equals(name)){
        				info.title = ServerManager.getServerConfig().getBaseUrl() + parser.nextText();
        			}else if("readHtml".equals(name)){
        				info.imageUrl = ServerManager.getServerConfig().getBaseUrl() +  parser.nextText();
        			} else if("url".equals(name)){
        				info.linkUrl = ServerManager.getServerConfig().getBaseUrl() +  parser.nextText();
        			}else if("id".equals(name)){
        				// The id text is parsed as a long into time. Empty or non-numeric text
        				// throws NumberFormatException, which leaves parse.
        				info.time = Long.parseLong(parser.nextText());
        			} else if("title".equals(name)){
        				info.description = parser.nextText();
        			} else if("summary".equals(name)){
        				info.tag = parser.nextText();	
        			} else if("imageList".equals(name)){
        				itemList = new ArrayList<String>();
        			} else if("image".equals(name)){
        				if(itemList != null)
        					itemList.add(ServerManager.getServerConfig().getBaseUrl() + parser.nextText());
        			}
        			break;
        		case XmlPullParser.END_TAG:
        			// A banner is added when its end tag closes. Its items are set when imageList
        			// closes, so the image list must sit inside the banner element to end up on
        			// it.
        			if("banner".equals(name)){
        				list.add(info);
        			}
        			if("imageList".equals(name)) {
        				info.items = itemList;
        			}
        			
        			break;
        	}
        	event = parser.next();
        }
		} finally {
			// Only a stream this method opened from the cache file is closed here. A stream passed
			// in by the caller stays open.
			if (in instanceof FileInputStream)
				in.close();
		}
		}
        
		return list;
	}

}
