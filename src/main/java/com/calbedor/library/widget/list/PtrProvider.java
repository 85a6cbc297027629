package com.calbedor.library.widget.list;

/**
 * The pull-to-refresh view of a list, as the list fragments drive it.
 */
public interface PtrProvider {
    void showRefresh();

    void finishRefresh();

    void finishLoadMore();
}
