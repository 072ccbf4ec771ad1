/*
 * Shared HttpURLConnection client: openStream issues a GET and hands back the response body, post
 * sends a URL-encoded form and reports only the status code. Both turn any IOException into an
 * HttpException whose message is the URL.
 */
package com.renbevel.library.core.net.http;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP客户端：GET取回响应流，POST提交表单
 */
public class HttpManager {
	private static final HttpManager instance = new HttpManager();

	public static HttpManager getInstance() {
		return instance;
	}

	/**
	 * Returns the same shared instance, so getInstance().getClient() and getInstance() are
	 * interchangeable.
	 */
	public HttpManager getClient() {
		return this;
	}

	/**
	 * GETs the url; the returned stream is buffered, so it supports mark/reset.
	 */
	public InputStream openStream(String url) throws HttpException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Any status other than 200, 204 included, becomes an HttpException with the code and
			// URL and a null cause; it is not an IOException, so the catch below lets it pass
			// unchanged.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				throw new HttpException("HTTP " + conn.getResponseCode() + " " + url, null);
			}
			return new BufferedInputStream(conn.getInputStream());
		} catch (IOException e) {
			throw new HttpException(url, e);
		}
	}

	/**
	 * POSTs the params as a UTF-8 form and returns the HTTP status.
	 */
	public Integer post(String url, Map<String, String> params) throws HttpException {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Pairs are joined with & in map iteration order, both sides encoded and a null
				// value sent as empty; for example {a="1 2", b=null} gives a=1+2&b=.
				body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "utf-8"))
						.append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "utf-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("utf-8"));
			out.close();
			// The status is returned whatever it is; unlike openStream, a non-200 reply does not
			// throw here.
			int status = conn.getResponseCode();
			conn.disconnect();
			return status;
		} catch (IOException e) {
			throw new HttpException(url, e);
		}
	}
}
