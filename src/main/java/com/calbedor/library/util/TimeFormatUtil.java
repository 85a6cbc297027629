package com.calbedor.library.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * "刚刚", "5分钟前", ... for list items; "" for a missing time (bindings run first with no item).
 */
public class TimeFormatUtil {

    public static String getFriendlyTimeSpanByNow(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return TimeUtils.getFriendlyTimeSpanByNow(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String getFriendlyTimeSpanByNow(Date date) {
        return date == null ? "" : TimeUtils.getFriendlyTimeSpanByNow(date);
    }
}
