/*
 * Shared instance that keeps RecordParser's parsing and caching, returning all records grouped by
 * tag name.
 */
package com.renbevel.library.core.parser;

/**
 * 客户订阅的期刊（product记录）
 */
public class CustomerPaperParser extends RecordParser {

	private static CustomerPaperParser instance = new CustomerPaperParser();

	public static CustomerPaperParser getInstance() {
		return instance;
	}
}
