/*
 * Public mutable fields with no accessors; each stays null until a caller assigns it.
 */
package com.renbevel.library.core.db.dbbean;

import java.io.Serializable;

/**
 * 新闻详情：经服务的Binder传回，故可序列化
 */
public class NewsChannelNewsDetail implements Serializable {

	public String id;
	public String paperName;
	public String content;
	public String date;
	public String title;
}
