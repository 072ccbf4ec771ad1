/*
 * Parses a list of service channels into QHCommunity_ServiceChannel objects. The response is
 * cached in a file whose name joins params 0, the literal "service" and params 1 under the app
 * files directory. With no stream it reads that cache, and it returns null when the cache is
 * missing or when the XML has no list element. A channel is appended at its end tag, and its
 * thumbnail path is prefixed with the FILE_SERVER address from the server config.
 */
package com.lz.activity.qinghai.protocol;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.protocol.BaseProtocol;
import com.renbevel.library.core.server.ServerManager;
import com.renbevel.library.core.util.FileUtils;
import com.lz.activity.qinghai.protocol.bean.QHCommunity_ServiceChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 便利通栏目解析类
 */
public class CommunityChannelProtocol extends BaseProtocol {
	/**
	 * The constructor is public, so callers can create instances besides the shared one from
	 * getInstance.
	 */
	public CommunityChannelProtocol() {

	}

	public static CommunityChannelProtocol getInstance() {
		if (instance == null) {
			instance = new CommunityChannelProtocol();
		}
		return instance;
	}

	private static CommunityChannelProtocol instance = null;

	@Override
	public Object parse(InputStream in, Context context, ArrayList params) throws IOException, XmlPullParserException {

		File file = null;
		List<QHCommunity_ServiceChannel> serviceChannelList = null;
		// For example, params "5" and "2" give the file name "5service2". Both entries must be
		// Strings, or the casts throw.
		String path = context.getFilesDir() + AppConfig.CACHE_DIR + (String) params.get(0) + "service" + (String) params.get(1);
		file = new File(path);
        if(in==null){
			if ((!file.exists())) {
				return serviceChannelList;
			}
			in=new FileInputStream(file);
        }else{// 将返回结果写入到文件中
			FileUtils.saveToFile(file,in);
		}
		if (in == null) {
			return serviceChannelList;
		}

		try {
		XmlPullParser parser = Xml.newPullParser();
		// 通过XmlPullPaser解析远程数据源XML
		parser.setInput(in, "utf-8");
		int event = parser.getEventType();// 触发第一个事件
		QHCommunity_ServiceChannel info = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			String name = parser.getName();
			switch (event) {
			case XmlPullParser.START_TAG:
				// The result stays null until a list start tag is read, which is why XML without a
				// list element returns null.
				if ("list".equals(name)) {
					serviceChannelList = new ArrayList<QHCommunity_ServiceChannel>();
				}
				if ("channel".equals(name)) {
					info = new QHCommunity_ServiceChannel();
				}
				if ("id".equals(name)) {

					info.id = parser.nextText();

				} else if ("name".equals(name)) {

					info.name = parser.nextText();
				} else if ("sequence_no".equals(name)) {
					// sequence_no must be numeric, or Integer.parseInt throws out of parse.
					info.sequenceNo = Integer.parseInt(parser.nextText());
				} else if ("thumbnail".equals(name)) {
					// Unlike the other parsers here, which use the base URL, thumbnails take the
					// address that getAddress returns for FILE_SERVER.
					info.thumbnail =  ServerManager.getServerConfig().getAddress("FILE_SERVER", true)+ parser.nextText();
				}
				break;
			case XmlPullParser.END_TAG:
				if ("channel".equals(name)) {
					serviceChannelList.add(info);
				}

				break;
			}
			event = parser.next();
		}
		} finally {
			// Closes only the stream opened from the cache file above. A stream from the caller is
			// left alone.
			if (in instanceof FileInputStream)
				in.close();
		}

		return serviceChannelList;
	}

}
