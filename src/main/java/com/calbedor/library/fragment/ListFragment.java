/*
 * Base list fragment that drives a RecyclerView and a multi-type adapter from a ListViewModel's
 * status codes and paged data. onViewCreated sets up the layout manager, the decoration and the
 * adapter. onResume loads the first page from cache and network, while pull-to-refresh and retry
 * reload the first page from the network. Load-more requests the next page until the page count is
 * reached. Status codes switch the status views or the pull-to-refresh indicator, and each page of
 * data either replaces the adapter's items or is appended to them. The status views wrap the list
 * root view, not the whole fragment view.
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

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 列表Frament
 * 继承自 DataBindingFragment
 * <p>
 * <p>
 * 在建立观察者的时候，刷新逻辑，还有LoadMore逻辑
 */
public abstract class ListFragment<VM extends ListViewModel, VDB extends ViewDataBinding> extends DataBindingFragment<VM, VDB> implements ListLoader {
    /**
     * Counts onResume calls. The first call always loads; later calls load only when
     * isNeedRefreshEveryResume is set.
     */
    private int refreshCount = 0;
    public final static int STATUS_PTR_REFRESH = 1000;
    public final static int STATUS_PTR_FINISH_REFRESH = 1001;
    public final static int DEFAULT_PAGE_SIZE = 20;
    protected PtrProvider mPtrProvider;
    private MultiTypeAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    protected boolean isNeedRefreshEveryResume = false;
    /**
     * Set during field initialization. An override of getInitPageIndex therefore runs before the
     * subclass's own fields are initialized and should not depend on them.
     */
    private int mCurrentPageIndex = getInitPageIndex();
    /**
     * Page count from the latest first-page response. It is 0 until that response arrives, so
     * load-more only stops its indicator before then.
     */
    private int mTotalPage = 0;


    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract RecyclerView getRecyclerView();

    protected abstract MultiTypeAdapter initAdapter();

    protected abstract String getRequestUrl();

    protected abstract ViewGroup getListRootView();

    protected abstract PtrProvider getPtrProvider();

    protected RecyclerView.ItemDecoration getItemDecoration () {
        return null;
    }

    @Override
    protected void observeLiveData() {
        viewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                switch (status) {
                    case 1:
                        // While items are already showing, status 1 leaves the list visible
                        // instead of covering it with the loading view.
                        if (mAdapter.getItems().size() == 0) {
                            showLoading();
                        }
                        break;
                    case 2:
                        showLoadSuccess();
                        break;
                    case 3:
                        showLoadFailed();
                        break;
                    case 4:
                        showNetworkError();
                        break;
                    case 5:
                        showEmpty();
                        break;
                    case STATUS_PTR_REFRESH:
                        if (mPtrProvider != null){
                            mPtrProvider.showRefresh();
                        }
                        break;
                    case STATUS_PTR_FINISH_REFRESH:
                        if (mPtrProvider != null){
                            mPtrProvider.finishRefresh();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        viewModel.getData().observe(this, new Observer<Pair<LibPageInfo, List>>() {
            @Override
            public void onChanged(Pair<LibPageInfo, List> infoListPair) {
                // Every data update ends both indicators, even one that is then ignored because it
                // has no page info.
                if (mPtrProvider != null) {
                    mPtrProvider.finishRefresh();
                    mPtrProvider.finishLoadMore();
                }
                if (infoListPair == null || infoListPair.first == null) {
                    return;
                }
                int pageIndex = infoListPair.first.page_index;
                List data = infoListPair.second;
                if (data != null) {
                    // Removes null entries in place from the list the view model sent.
                    data.removeAll(Collections.singleton(null));
                }
                // The first page resets the counter and stores the page count. Any other page
                // moves the counter up by one, whatever pageIndex it carries.
                if (pageIndex == getInitPageIndex()) {
                    mCurrentPageIndex = getInitPageIndex();
                    mTotalPage = infoListPair.first.page_count;
                } else {
                    mCurrentPageIndex++;
                }
                // Only an empty first page shows the empty view. An empty later page keeps the
                // current items and shows success.
                if (pageIndex == getInitPageIndex() && (data == null || data.size() <= 0)) {
                    showEmpty();
                } else {
                    // The first page replaces the items; a later page is appended to the current
                    // item list.
                    if (pageIndex == getInitPageIndex()) {
                        mAdapter.setItems(data);
                    } else {
                        if (data != null && data.size() != 0) {
                            mAdapter.getItems().addAll(data);
                        }                    }
                    showLoadSuccess();
                    mAdapter.notifyDataSetChanged();                }
            }

        });

        if (SkinHelper.enable){
            SkinHelper.getSkinViewModel().getSkin().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // On a skin change, the recycler's items are restyled, and the call is told
                    // whether the parent fragment is visible.
                    SkinHelper.changeRecyclerViewItem(getRecyclerView(), SkinHelper.findParentFragment(ListFragment.this).isVisible());
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutManager = getLayoutManager();
        getRecyclerView().setLayoutManager(mLayoutManager);
        if (getItemDecoration() != null) {
            getRecyclerView().addItemDecoration(getItemDecoration());
        }
        mAdapter = initAdapter();
        getRecyclerView().setAdapter(mAdapter);
        // PREVENT_WHEN_EMPTY holds back a saved scroll position until the adapter has items, so a
        // position restored before data arrives is not lost.
        mAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        // The provider may be null, and every use of it is guarded.
        mPtrProvider = getPtrProvider();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshCount++;
        if (refreshCount == 1 || isNeedRefreshEveryResume) {
            // Loads the first page from cache and network; with the default index 0, this requests
            // page 0 with 20 items.
            viewModel.loadListDataWithCacheAndNetwork(getRequestUrl(), getInitPageIndex(), DEFAULT_PAGE_SIZE);
        }
    }

    /*
    下拉刷新的回调
    * */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page from the network, without the cache.
        viewModel.loadListData(getRequestUrl(),getInitPageIndex(), DEFAULT_PAGE_SIZE);
    }

    /*
    重试的回调
    * */
    @Override
    protected void onRetry() {
        onRefresh();
    }

    protected int getInitPageIndex() {
        return 0;
    }

    /*
    1、如果没有列表更多，下次不会触发
    * */
    @Override
    public void onLoadMore() {
        // With start index 0 and 3 pages, page 0 leads to a request for 1, and 1 leads to 2. At
        // page 2 the check 3 < 3 fails, so only the indicator stops. With start index 1 and 3
        // pages, pages 2 and 3 are requested, then the check 4 < 4 ends it.
        if (mCurrentPageIndex+1 < mTotalPage + getInitPageIndex()) {
            viewModel.loadListData(getRequestUrl(), mCurrentPageIndex + 1, DEFAULT_PAGE_SIZE);
        } else {
            if (mPtrProvider != null){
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
        // Builds the holder with a list-specific adapter around getListRootView instead of using
        // the default around the fragment view. onDestroyView in the base class still drops it.
        if (mHolder == null) {
            mHolder = Gloading.from(new Gloading.Adapter() {
                @Override
                public View getView(Gloading.Holder holder, View convertView, int status) {
                    GloadingListStatusView statusView = null;
                    // Reuses the status view the holder passes back, so a new one is built only
                    // when there is none yet.
                    if (convertView instanceof GloadingListStatusView) {
                        statusView = (GloadingListStatusView) convertView;
                    }
                    if (statusView == null) {
                        statusView = new GloadingListStatusView(holder.getContext(), holder.getRetryTask());
                    }

                    statusView.setStatus(status);
                    return statusView;
                }
            }).wrap(getListRootView())
                    .withRetry(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                            // Same retry flow as the base class, but with a one-second delay.
                            timerDispose = Observable.timer(1, TimeUnit.SECONDS).
                                    observeOn(AndroidSchedulers.mainThread())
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

}
