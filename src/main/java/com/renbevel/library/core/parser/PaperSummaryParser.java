/*
 * Shared instance using RecordParser unchanged, so callers get records grouped by tag.
 */
package com.renbevel.library.core.parser;

/**
 * 期刊概要（product记录）
 */
public class PaperSummaryParser extends RecordParser {

	private static PaperSummaryParser instance = new PaperSummaryParser();

	public static PaperSummaryParser getInstance() {
		return instance;
	}
}
