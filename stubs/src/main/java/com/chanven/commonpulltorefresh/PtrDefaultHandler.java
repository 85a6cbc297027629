// Stand-in for the CommonPullToRefresh (chanven cptr) library class of this name: written from the app's callers.
package com.chanven.commonpulltorefresh;

import android.view.View;

/**
 * Refreshes when the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
