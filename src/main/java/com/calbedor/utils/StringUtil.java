/*
 * Null, empty and whitespace-only strings all count as empty.
 */
package com.calbedor.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
