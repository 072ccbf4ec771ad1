/*
 * Kept as strings so they drop straight into a URL template placeholder.
 */
package com.renbevel.library.core.constants;

/**
 * 新闻详情查询的请求类型（ContentPaths.PAPER_LIST的type参数）：栏目新闻或默认
 */
public class RequestTypes {
	public static String CHANNEL_DETAIL = "1";
	public static String DEFAULT_DETAIL = "0";
}
