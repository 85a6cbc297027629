/*
 * Gives the same paged list a PtrClassicFrameLayout: pulling down calls refreshData and resets the
 * load-more footer, while reaching the bottom calls loadMore, which asks for the next page or
 * marks that there is no more data. getMode decides which gestures work: PULL_FROM_END turns off
 * pull-down and PULL_FROM_START turns off load-more. onLoadDataEnd compares mCurrentPageIndex with
 * getInitPageIndex to tell a page load from a refresh, and closes the footer or the header to
 * match. The footer text takes its color and font from the theme setter and the current font
 * setting.
 */
package com.calbedor.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.calbedor.R;
import com.calbedor.utils.TRSSettingUtil;

/**
 * 使用UltraPTR实现的列表，具备上下滑动刷新功能。
 */

public abstract class TRSAbsUltraPtrListFragment extends TRSAbsListFragment {
    private static final long MIN_REFRESH_BAR_DISPLAY_THRESHOLD = 2000;// 刷新条显示的最小时间间隔(ms) 2s
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Cached in initListView from getMode and read by checkCanDoRefresh on each pull.
     */
    private PullModeEnum mode;


    @Override
    protected View getListViewLayout() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.trs_fragment_ultra_ptr_list, null);
    }

    @Override
    protected void initListView(View baseView) {
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) baseView.findViewById(R.id.ultra_ptr_list);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true); // 解决横向滑动的时候，上下滑动被触发的问题
        mode = getMode();
        if (mode == PullModeEnum.BOTH || mode == PullModeEnum.PULL_FROM_END) {
            mPtrClassicFrameLayout.setLoadMoreEnable(true);
        } else {
            mPtrClassicFrameLayout.setLoadMoreEnable(false);
        }
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
                // A fresh load starts again from the first page, so the footer must leave any
                // earlier "no more data" state for load-more to work again.
                mPtrClassicFrameLayout.resetLoadMoreFooter();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Returning false blocks pull-down completely; other modes use the default check.
                if (mode == PullModeEnum.PULL_FROM_END) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });

        mPtrClassicFrameLayout.setLoadMoreHandler(new PtrFrameLayout.LoadMoreHandler() {
            @Override
            public void loadMore() {
                // With 3 pages, index 1 requests page 2. At index 2, loadMoreComplete(false) marks
                // that no pages remain.
                if (mCurrentPageIndex < mPageCount - 1) {
                    refreshMoreData(mCurrentPageIndex + 1);
                } else {
                    mPtrClassicFrameLayout.loadMoreComplete(false);
                }
            }
        });

        // Colors and font come from theme attributes through the base class's setter.
        this.setter.childViewTextColor(mPtrClassicFrameLayout.getFootTv(), R.attr.trs_text_color_grey);
        this.setter.childViewTextFont(mPtrClassicFrameLayout.getFootTv(), R.attr.trs_text_font);
        String fontPath = TRSSettingUtil.getCurrentFontPath(getActivity());
        // An empty path resets the footer to the default typeface; any other path is read from the
        // app's assets.
        if (TextUtils.isEmpty(fontPath)) {
            mPtrClassicFrameLayout.getFootTv().setTypeface(null);
        } else {
            mPtrClassicFrameLayout.getFootTv().setTypeface(Typeface.createFromAsset(getActivity().getAssets(), fontPath));
        }
    }

    @Override
    protected void autoRefresh() {
        mPtrClassicFrameLayout.autoRefresh(true);
    }

    @Override
    protected ListView createListView() {
        // Looks the list up inside the frame each time it is called and returns null until
        // initListView has set the frame.
        return mPtrClassicFrameLayout != null ? (ListView) mPtrClassicFrameLayout.findViewById(R.id
                .ultra_ptr_list_view) : null;
    }

    /**
     * 数据可能刚开始加载就返回了，刷新动画来不及显示就直接结束
     * 所以下拉刷新时，刷新动画至少要显示一个最小间隔
     */
    @Override

    protected void onLoadDataEnd() {

        super.onLoadDataEnd();
        // If the initial index is 0 and 3 pages exist, index 1 means more pages remain (true) and
        // index 2 means the last page was reached (false). A load at the initial index is a
        // pull-down refresh.
        if (mCurrentPageIndex != getInitPageIndex()) {//刷新更多已经结束
            if (mCurrentPageIndex < mPageCount - 1) {
                mPtrClassicFrameLayout.loadMoreComplete(true);
            } else {
                mPtrClassicFrameLayout.loadMoreComplete(false);
            }
        } else {//刷新结束
            // A 700 ms load closes the header after a further 1300 ms. A load of exactly 2000 ms
            // posts the close with a 0 ms delay.
            long duration = mLoadEndTime - mLoadStartTime;
            if (duration > MIN_REFRESH_BAR_DISPLAY_THRESHOLD) {
                mPtrClassicFrameLayout.refreshComplete();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }, MIN_REFRESH_BAR_DISPLAY_THRESHOLD - duration);
            }
        }

    }

    @Override
    protected void onErrorDataReceived() {
        super.onErrorDataReceived();
        // After a failed load the list jumps back to its first row.
        createListView().setSelection(0);

    }


    /**
     * Default enables both pull-down and load-more.
     */
    protected PullModeEnum getMode() {
        return PullModeEnum.BOTH;
    }

    /**
     * A separate enum from the one in the other pull-to-refresh fragment, with the same constants.
     */
    protected enum PullModeEnum {BOTH, PULL_FROM_START, PULL_FROM_END}

}
