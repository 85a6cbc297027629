/*
 * Base fragment for a paged RecyclerView list that gets its data from a ListViewModel and shows it
 * through a BaseQuickAdapter. onViewCreated wires the layout manager, decoration, adapter and
 * pull-to-refresh provider from subclass hooks. onResume, onRefresh and onLoadMore ask the view
 * model for a page, and the LiveData observers apply each returned page to the adapter and switch
 * the status view. The data observer updates mCurrentPageIndex and mTotalPage, and onLoadMore
 * reads them to decide whether another page exists. Retry from the status view waits one second
 * and then reloads the first page.
 */
package com.calbedor.library.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.library.data.LibPageInfo;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.viewmodel.ListViewModel;
import com.calbedor.library.widget.list.ListLoader;
import com.calbedor.library.widget.list.PtrProvider;
import com.calbedor.library.widget.statusview.Gloading;
import com.calbedor.library.widget.statusview.GloadingListStatusView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 通用的列表Fragment
 */
public abstract class ListFragmentBRVAH<VM extends ListViewModel, VDB extends ViewDataBinding> extends DataBindingFragment<VM, VDB> implements ListLoader {

    /**
     * Created in onViewCreated; the status and data observers read it, so they assume the view has
     * already been created.
     */
    protected BaseQuickAdapter mAdapter;

    protected PtrProvider mPtrProvider;

    /**
     * 默认的每页的item数
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Extra status codes the view model can post to drive the pull-to-refresh indicator instead of
     * the status view.
     */
    public static final int STATUS_PTR_REFRESH = 1000;
    public static final int STATUS_PTR_FINISH_REFRESH = 1001;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Counts resumes so that only the first one loads data, unless isNeedRefreshEveryResume is
     * set.
     */
    private int refreshCount = 0;

    protected boolean isNeedRefreshEveryResume = false;

    /**
     * Index of the last page applied to the adapter, starting at getInitPageIndex().
     */
    protected int mCurrentPageIndex = getInitPageIndex();
    /**
     * Page count reported with the first page; while it is 0, onLoadMore never requests a page,
     * since init+1 < 0+init is false.
     */
    protected int mTotalPage = 0;

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract ViewGroup getListRootView();

    protected abstract RecyclerView getRecyclerView();

    protected abstract String getRequestUrl();

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected abstract PtrProvider getPtrProvider();


    protected abstract BaseQuickAdapter initAdapter();

    //------界面操作start-----

    @Override
    protected void observeLiveData() {
        // 刷新加载状态的监听
        viewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                switch (status) {
                    case 1: // 加载中
                        // The loading view covers the list only while it is empty, so a refresh
                        // over visible items leaves them showing.
                        if (mAdapter.getData().size() == 0) {
                            showLoading();
                        }
                        break;

                    case 2: // 加载成功
                        showLoadSuccess();
                        break;

                    case 3: // 加载失败
                        showLoadFailed();
                        break;

                    case 4: // 网络错误
                        showNetworkError();
                        break;

                    case 5: // 数据为空
                        showEmpty();
                        break;

                    case STATUS_PTR_REFRESH:
                        if (mPtrProvider != null) {
                            mPtrProvider.showRefresh();
                        }
                        break;

                    case STATUS_PTR_FINISH_REFRESH:
                        if (mPtrProvider != null) {
                            mPtrProvider.finishRefresh();
                        }
                        break;
                }
            }
        });

        // 刷新数据的监听
        viewModel.<List>getData().observe(this, new Observer<Pair<LibPageInfo, List>>() {
            @Override
            public void onChanged(Pair<LibPageInfo, List> libPageInfoListPair) {
                // Both indicators are stopped before the null check, so even a missing or invalid
                // result ends the spinners.
                if (mPtrProvider != null) {
                    mPtrProvider.finishRefresh();
                    mPtrProvider.finishLoadMore();
                }

                if (libPageInfoListPair == null || libPageInfoListPair.first == null)
                    return;

                int page_index = libPageInfoListPair.first.page_index;
                List res = libPageInfoListPair.second;

                // 过滤null 数据项
                if (res != null) {
                    // Strips every null element in place from the list the view model delivered,
                    // before it reaches the adapter.
                    res.removeAll(Collections.<Object>singleton(null));
                }

                // Only the first page resets the index and takes page_count; any other page adds
                // one to the index whatever its page_index is. With init 0, pages 0, 1, 2 give
                // indexes 0, 1, 2.
                if (page_index == getInitPageIndex()) {
                    mCurrentPageIndex = getInitPageIndex();
                    mTotalPage = libPageInfoListPair.first.page_count;
                } else {
                    mCurrentPageIndex++;
                }

                // An empty first page shows the empty view; an empty later page leaves the list as
                // it is but still reports success.
                if (page_index == getInitPageIndex() && (res == null || res.size() <= 0)) {
                    showEmpty();
                } else {
                    if (page_index == getInitPageIndex()) {
                        // The first page replaces the adapter data, and later pages are appended.
                        mAdapter.setList(res);
                    } else {
                        if (res != null && res.size() != 0) {
                            mAdapter.addData(res);
                        }
                    }
                    showLoadSuccess();
                }
            }
        });

        if (SkinHelper.enable) {
            SkinHelper.getSkinViewModel().getSkin().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String skinKey) {
                    // Reapplies the skin to the RecyclerView items whenever the skin key changes,
                    // passing whether the enclosing fragment is visible.
                    SkinHelper.changeRecyclerViewItem(getRecyclerView(), SkinHelper.findParentFragment(ListFragmentBRVAH.this).isVisible());
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLayoutManager = getLayoutManager();
        // The layout manager is set before the adapter so the RecyclerView can lay out items as
        // soon as it has data.
        getRecyclerView().setLayoutManager(mLayoutManager);

        if (getItemDecoration() != null) {
            getRecyclerView().addItemDecoration(getItemDecoration());
        }

        mAdapter = initAdapter();
        getRecyclerView().setAdapter(mAdapter);
        // PREVENT_WHEN_EMPTY holds back the saved scroll state until the adapter has items, so a
        // restore after an asynchronous load lands on the right position.
        mAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        mPtrProvider = getPtrProvider();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume ++refreshCount gives 1 and the load runs; on later resumes it
        // returns early unless isNeedRefreshEveryResume is true. Resume uses
        // loadListDataWithCacheAndNetwork, while pull-to-refresh uses loadListData.
        if (++refreshCount != 1 && !isNeedRefreshEveryResume) return;

        viewModel.loadListDataWithCacheAndNetwork(
                getRequestUrl(),
                getInitPageIndex(),
                DEFAULT_PAGE_SIZE
        );
    }

    @Override
    public void onRefresh() {
        viewModel.loadListData(
                getRequestUrl(),
                getInitPageIndex(),
                DEFAULT_PAGE_SIZE
        );
    }

    @Override
    public void onLoadMore() {
        // The next page exists only below init+total. With init 0 and total 3, current 1 requests
        // page 2, but current 2 gives 3 < 3, so it only stops the load-more indicator.
        if ((mCurrentPageIndex + 1) < (mTotalPage + getInitPageIndex())) {
            viewModel.loadListData(
                    getRequestUrl(),
                    mCurrentPageIndex + 1,
                    DEFAULT_PAGE_SIZE
            );
        } else {
            if (mPtrProvider != null) {
                mPtrProvider.finishLoadMore();
            }
        }
    }

    public int getCurrentPageIndex() {
        return mCurrentPageIndex;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        // The holder is built once and wraps getListRootView(), so the status views replace the
        // list area rather than the whole fragment.
        if (mHolder == null) {
            mHolder = Gloading.from(new Gloading.Adapter() {
                @Override
                public View getView(Gloading.Holder holder, View convertView, int status) {
                    GloadingListStatusView statusView = null;
                    // Reuses the previous status view when Gloading passes it back and creates one
                    // only the first time.
                    if (convertView instanceof GloadingListStatusView) {
                        statusView = (GloadingListStatusView) convertView;
                    }

                    if (statusView == null) {
                        statusView = new GloadingListStatusView(holder.getContext(), holder.getRetryTask());
                    }

                    statusView.setStatus(status);
                    return statusView;
                }
            }).wrap(getListRootView()).withRetry(new Runnable() {
                @Override
                public void run() {
                    // Shows the loading state at once, then calls onRetry one second later on the
                    // main thread; the subscription is kept in timerDispose.
                    showLoading();

                    // 一秒钟后重试
                    timerDispose = Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    onRetry();
                                }
                            });
                }
            });
        }
    }

    /**
     * Override this to return 1 for APIs whose pages start at 1; the first-page checks and the
     * load-more bound are all relative to it.
     */
    protected int getInitPageIndex() {
        return 0;
    }

    // 点击重试时调用的方法
    @Override
    protected void onRetry() {
        // A retry reloads the first page through the network-only loader.
        onRefresh();
    }
}
