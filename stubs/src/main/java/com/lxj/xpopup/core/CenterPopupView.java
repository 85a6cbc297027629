// Stand-in for XPopup's CenterPopupView (com.lxj:xpopup is not served by Maven Central): a popup in
// the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
    }
}
