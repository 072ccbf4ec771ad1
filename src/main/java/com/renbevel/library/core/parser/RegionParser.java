/*
 * Shared instance using RecordParser unchanged, returning records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 地区及其文件（region记录）
 */
public class RegionParser extends RecordParser {

	private static RegionParser instance = new RegionParser();

	public static RegionParser getInstance() {
		return instance;
	}
}
