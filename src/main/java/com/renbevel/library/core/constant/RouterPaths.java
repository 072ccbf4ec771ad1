package com.renbevel.library.core.constant;

/**
 * 路由服务器（getRouterUrl）上的路径，#为依次填入的参数
 */
public class RouterPaths {

	/** 按标志查询期刊 */
	public static String PAPER_BY_FLAG = "/wendao/router/queryPaperByFlagAction.action?flag=#";

	/** 全部期刊概要 */
	public static String PAPER_SUMMARY = "/wendao/router/queryPaperSummaryAction.action";
}
