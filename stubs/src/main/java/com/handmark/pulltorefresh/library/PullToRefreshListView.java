// Stand-in for handmark PullToRefresh's PullToRefreshListView (not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is ignored here; the library passes them to its own ListView subclass and gives
        // that list the id android.R.id.list.
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        View first = list.getChildAt(0);
        return list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        View last = list.getChildAt(list.getChildCount() - 1);
        return count == 0 || list.getLastVisiblePosition() == count - 1
                && last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
