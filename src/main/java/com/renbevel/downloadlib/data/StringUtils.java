package com.renbevel.downloadlib.data;

public class StringUtils {
    /**
     * Whitespace-only strings are not empty here.
     */
    public static boolean isEmpty(String s) {
        boolean flag;
        if (s == null || s.equals("")) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}
