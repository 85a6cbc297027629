/*
 * Converts dp and sp sizes to pixels, rounding to nearest for positive sizes: 3 dip at density 1.5
 * gives 4.5 + 0.5, truncated to 5.
 */
package com.calbedor.utils;

import android.content.Context;

public class AppUtil {

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
