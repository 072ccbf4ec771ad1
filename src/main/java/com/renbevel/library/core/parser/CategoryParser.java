/*
 * Parses the category list and returns only the category records, as a new list of field-name to
 * text maps.
 */
package com.renbevel.library.core.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一级类别列表：每个category记录一项
 */
public class CategoryParser extends RecordParser {

	private static CategoryParser instance = new CategoryParser();

	public static CategoryParser getInstance() {
		return instance;
	}

	@Override
	Object result(Map<String, List<Map<String, String>>> records) {
		// A response without category records yields an empty list.
		return new ArrayList<Map<String, String>>(list(records, "category"));
	}
}
