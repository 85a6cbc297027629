/*
 * Gives the current time in milliseconds and formats a time as "yyyy-MM-dd HH:mm" in the device's
 * time zone, with a new formatter on each call.
 */
package com.calbedor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static long getNowTime() {
        return System.currentTimeMillis();
    }

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
