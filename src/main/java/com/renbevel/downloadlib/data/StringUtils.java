/*
 * Treats only null or the zero-length string as empty, not whitespace.
 */
package com.renbevel.downloadlib.data;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.equals("");
    }
}
