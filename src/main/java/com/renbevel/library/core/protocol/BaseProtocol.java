/*
 * Common contract for response parsers: parse takes the response stream, a context and the request
 * parameters, and returns a parser-specific result object.
 */
package com.renbevel.library.core.protocol;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析服务器响应的基类；in为null时从缓存或数据库取数据
 */
public abstract class BaseProtocol {

	public abstract Object parse(InputStream in, Context context, ArrayList params)
			throws IOException, XmlPullParserException;
}
