/*
 * Shows a PopupWindow under an anchor view, placing it at the anchor's on-screen bottom edge from
 * API 24 and, on API 25 only, also sizing it to the screen height left below.
 */
package cn.com.talrelix.util;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;

public class PopupWindowCompat {
    public static void show(PopupWindow pw, View anchor) {
        // Android 7.0+ 上 showAsDropDown 位置异常，改为按锚点下沿绝对定位
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Example: anchor top at 300 px and 120 px tall gives y = 420; on a 1920 px screen API
            // 25 sets the height to 1500.
            int y = location[1] + anchor.getHeight();
            if (Build.VERSION.SDK_INT == 25) {
                pw.setHeight(ScreenUtils.getScreenHeight() - y);
            }
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        } else {
            pw.showAsDropDown(anchor);
        }
    }
}
