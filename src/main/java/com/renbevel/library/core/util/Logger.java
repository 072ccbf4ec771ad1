/*
 * Callers still build their message strings, such as decoded list entries, before these calls drop
 * them.
 */
package com.renbevel.library.core.util;

/**
 * 日志输出已关闭，所有方法均不做任何事
 */
public class Logger {

	public static void verbose(String msg) {
	}

	public static void debug(String msg) {
	}

	public static void info(String msg) {
	}

	public static void warn(String msg) {
	}
}
