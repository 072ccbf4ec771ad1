/*
 * Copies a news record's fields into a NewsChannelNewsDetail stored under one map key, with the
 * updateTime field becoming date.
 */
package com.renbevel.library.core.parser;

import com.renbevel.library.core.db.dbbean.NewsChannelNewsDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻详情：news记录放在newChannelNewsDetail下，没有时Map为空
 */
public class PaperListParser extends RecordParser {

	private static PaperListParser instance = new PaperListParser();

	public static PaperListParser getInstance() {
		return instance;
	}

	@Override
	Object result(Map<String, List<Map<String, String>>> records) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (Map<String, String> news : list(records, "news")) {
			NewsChannelNewsDetail detail = new NewsChannelNewsDetail();
			detail.id = news.get("id");
			detail.paperName = news.get("paperName");
			detail.content = news.get("content");
			detail.date = news.get("updateTime");
			detail.title = news.get("title");
			// With several news records each put replaces the previous one, so the last record in
			// the response is the one kept.
			map.put("newChannelNewsDetail", detail);
		}
		return map;
	}
}
