package com.renbevel.library.core.constant;

/**
 * 内容服务器（getContentUrl）上的路径，#为依次填入的参数
 */
public class ContentPaths {

	/** 新闻详情：栏目ID、新闻ID、请求类型 */
	public static String PAPER_LIST = "/wendao/content/queryNewsDetailAction.action?channelId=#&newsId=#&type=#";

	/** 首页数据：起始时间之后的新闻 */
	public static String HOME_DATA = "/wendao/content/queryHomeDataRefreshAction.action?start=#";
}
