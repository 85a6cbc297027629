// Stand-in for handmark PullToRefresh's ILoadingLayout (not served by Maven Central).
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
