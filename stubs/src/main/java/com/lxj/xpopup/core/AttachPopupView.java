// Stand-in for XPopup's AttachPopupView (com.lxj:xpopup is not served by Maven Central): a popup
// placed just below the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void placeWindow(Window window) {
        if (atView == null) return;
        int[] loc = new int[2];
        atView.getLocationOnScreen(loc);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = loc[0];
        lp.y = loc[1] + atView.getHeight();
        window.setAttributes(lp);
    }
}
