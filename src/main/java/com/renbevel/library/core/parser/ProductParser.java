/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 按产品代码查询的产品（product记录）
 */
public class ProductParser extends RecordParser {

	private static ProductParser instance = new ProductParser();

	public static ProductParser getInstance() {
		return instance;
	}
}
