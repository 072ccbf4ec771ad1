/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 按类型查询的期刊（product记录）
 */
public class PaperTypeParser extends RecordParser {

	private static PaperTypeParser instance = new PaperTypeParser();

	public static PaperTypeParser getInstance() {
		return instance;
	}
}
