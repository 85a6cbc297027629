/*
 * A TextView that applies a font chosen by the app-wide theme setting as soon as it is
 * constructed. Each constructor calls applyTypeface after super. applyTypeface reads the
 * "CurrentTheme" string from the "library_sp" shared preferences and takes the part after the
 * first underscore. It then loads "fonts/<part>.ttf" from assets, or resets to the default
 * typeface when the theme is empty or the part is DEFAULT.
 */
package com.calbedor.general.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calbedor.general.Constant;

public class TRSTextView extends TextView {

    public TRSTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public TRSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public TRSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context);
    }

    public int mTextColorValue = 0;

    private void saveTextColorId(AttributeSet attrs) {
        String id = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor");
        // Only a value made of "?" followed by digits is parsed and stored; a plain color leaves
        // mTextColorValue at 0, and non-digit text after "?" makes parseInt throw.
        if (id != null && id.startsWith("?"))
            mTextColorValue = Integer.parseInt(id.substring(1));
    }

    private void applyTypeface(Context context) {
        // With the switch off, whatever typeface the XML or style set is left untouched.
        if (Constant.FONT_CHANGE_ON) {
            String fontPath = getCurrentFont(context);
            if (!TextUtils.isEmpty(fontPath))
                setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
            else
                setTypeface(null);
        }
    }

    private String getCurrentFont(Context context) {
        String themeName = getCurrentTheme(context);
        return TextUtils.isEmpty(themeName) ? "" : getCurrentFontPath(themeName);
    }

    private String getCurrentTheme(Context context) {
        String themeName = context.getApplicationContext().getSharedPreferences("library_sp", Context.MODE_PRIVATE).getString("CurrentTheme", "");
        return TextUtils.isEmpty(themeName) ? "" : themeName;
    }

    private String getCurrentFontPath(String themeName) {
        // Example: "blue_Bold" becomes "Bold", giving "fonts/Bold.ttf"; with no underscore indexOf
        // returns -1, so +1 keeps the whole name.
        themeName = themeName.substring(themeName.indexOf("_") + 1);
        return themeName.equals("DEFAULT") ? "" : "fonts/" + themeName + ".ttf";
    }

}
