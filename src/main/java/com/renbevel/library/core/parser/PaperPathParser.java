/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 路由路径下的期刊数据
 */
public class PaperPathParser extends RecordParser {

	private static PaperPathParser instance = new PaperPathParser();

	public static PaperPathParser getInstance() {
		return instance;
	}
}
