package cn.com.gartetix.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme colour look-ups.
 */
public class ColorUtil {

    /**
     * Returns the colour resource id that the theme's colorPrimary points to (0 if it is not a
     * resource reference).
     */
    public static int getColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        return typedValue.resourceId;
    }
}
