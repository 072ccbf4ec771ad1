/*
 * Checked exception that HttpManager throws, carrying the failing URL or status and its cause.
 */
package com.renbevel.library.core.net.http;

/**
 * 网络请求失败：连接失败或服务器未返回200
 */
public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
