/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 预览帐号：用户名与密码相符时为其可预览的期刊（user记录）
 */
public class PreviewParser extends RecordParser {

	private static PreviewParser instance = new PreviewParser();

	public static PreviewParser getInstance() {
		return instance;
	}
}
