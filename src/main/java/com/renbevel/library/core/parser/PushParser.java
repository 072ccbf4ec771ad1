/*
 * Reads a push response in one forward pass of an XML pull parser, creating messages and paper
 * updates as their start tags appear. Field tags go to the most recently opened object: messageId
 * and type to the last message, id, content and product to the last item, and each item to the
 * last paper. Only tag names are matched; nesting depth is not checked.
 */
package com.renbevel.library.core.parser;

import android.content.Context;
import android.util.Xml;

import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.dbbean.PushProduct;
import com.renbevel.library.core.db.dbbean.PushUpdatePaper;
import com.renbevel.library.core.protocol.BaseProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析推送数据：message为推送消息，paper为报纸更新(item为其中的产品)，num为消息数目。
 * 没有响应时返回null，即没有新的推送。
 */
public class PushParser extends BaseProtocol {
	private static PushParser instance = new PushParser();

	public static PushParser getInstance() {
		return instance;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object parse(InputStream in, Context context, ArrayList params) throws IOException, XmlPullParserException {
		if (in == null) {
			return null;
		}
		List<PushMessage> messages = new ArrayList<PushMessage>();
		List<PushUpdatePaper> papers = new ArrayList<PushUpdatePaper>();
		PushMessage message = null;
		PushProduct product = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "utf-8");
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			String name = parser.getName();
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			if ("message".equals(name)) {
				message = new PushMessage();
				messages.add(message);
			} else if ("messageId".equals(name)) {
				message.setMessageId(parser.nextText());
			} else if ("type".equals(name)) {
				// A type whose text is not an integer throws NumberFormatException out of parse.
				message.setType(Integer.valueOf(parser.nextText()));
			} else if ("paper".equals(name)) {
				PushUpdatePaper paper = new PushUpdatePaper();
				paper.setPushProducts(new ArrayList<PushProduct>());
				papers.add(paper);
			} else if ("item".equals(name)) {
				product = new PushProduct();
				// An item joins the latest paper, so at least one paper tag must come before it.
				papers.get(papers.size() - 1).getPushProducts().add(product);
			} else if ("id".equals(name)) {
				product.setId(parser.nextText());
			} else if ("content".equals(name)) {
				product.setContent(parser.nextText());
			} else if ("product".equals(name)) {
				product.setProduct(parser.nextText());
			}
		}
		Map data = new HashMap();
		// num counts message elements; products holds the paper updates, each with its own item
		// list.
		data.put("num", messages.size());
		data.put("messages", messages);
		data.put("products", papers);
		return data;
	}
}
