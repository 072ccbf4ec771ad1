/*
 * Shared instance using RecordParser unchanged, returning records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 按地址取得的期刊数据
 */
public class UrlPaperParser extends RecordParser {

	private static UrlPaperParser instance = new UrlPaperParser();

	public static UrlPaperParser getInstance() {
		return instance;
	}
}
