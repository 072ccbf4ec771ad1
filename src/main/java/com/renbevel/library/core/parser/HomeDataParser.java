/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 首页数据：起始时间之后的新闻（news记录）
 */
public class HomeDataParser extends RecordParser {

	private static HomeDataParser instance = new HomeDataParser();

	public static HomeDataParser getInstance() {
		return instance;
	}
}
