/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 按关键字地址取得的期刊数据
 */
public class PaperKeyParser extends RecordParser {

	private static PaperKeyParser instance = new PaperKeyParser();

	public static PaperKeyParser getInstance() {
		return instance;
	}
}
