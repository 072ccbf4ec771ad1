/*
 * Holds three fixed download URLs in a static array that any caller can read or replace.
 */
package com.renbevel.downloadlib.data;

public class DownloadUrls {
	public static String[] urls = new String[] {
			"http://203.0.113.10:8888/sysfiles/462/1/20150127233216/A01.html.zip",
			"http://203.0.113.10:8888/sysfiles/462/1/20150127233216/A02.html.zip",
			"http://203.0.113.10:8888/sysfiles/462/1/20150127233216/A03.html.zip" };
}
