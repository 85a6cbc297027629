package cn.com.talrelix.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * List titles come as HTML; a list title takes at most two lines of the given pixel width.
 */
public class TitleUtil {

    public static Spanned compatSpannedHtmlTitle(String htmlTitle) {
        String title = htmlTitle == null ? "" : htmlTitle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(title);
    }

    public static void decorateListTitleLines(TextView tv, String title, int px) {
        CharSequence text = compatSpannedHtmlTitle(title);
        tv.setMaxLines(2);
        tv.setText(TextUtils.ellipsize(text, tv.getPaint(), 2 * px, TextUtils.TruncateAt.END));
    }
}
