package com.calbedor.library.widget.list;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * PtrProvider over a SmartRefreshLayout: pulling down and up call the loader.
 */
public class PtrProviderSmart implements PtrProvider {
    private final SmartRefreshLayout mRefreshLayout;

    public PtrProviderSmart(SmartRefreshLayout refreshLayout, ListLoader loader) {
        mRefreshLayout = refreshLayout;
        mRefreshLayout.setOnRefreshListener(layout -> loader.onRefresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> loader.onLoadMore());
    }

    /**
     * Shows the header only: the loading itself is already under way.
     */
    @Override
    public void showRefresh() {
        mRefreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }
}
