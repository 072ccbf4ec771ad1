/*
 * isBlank also counts whitespace-only text as blank, so " " is blank but not empty.
 */
package com.renbevel.library.core.util;

public class StringUtils {
	public static boolean isBlank(String cs) {
		return ((cs == null) || (cs.trim().length() == 0));
	}

	public static boolean isEmpty(String cs) {
		return ((cs == null) || (cs.length() == 0));
	}
}
