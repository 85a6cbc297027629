// Stand-in for the CommonPullToRefresh (chanven cptr) library class of this name: written from the app's callers.
package com.chanven.commonpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with the classic text header.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showRefreshing() {
        mHeader.setText("正在刷新...");
        super.showRefreshing();
    }
}
