/*
 * Callbacks the pull-to-refresh view calls on pull-down and pull-up.
 */
package com.calbedor.library.widget.list;

public interface ListLoader {
    void onRefresh();

    void onLoadMore();
}
