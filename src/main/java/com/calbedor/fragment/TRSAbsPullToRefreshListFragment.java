/*
 * Extends the list fragment base with a PullToRefreshListView: pulling down calls refreshData, and
 * pulling up asks for the next page through refreshMoreData until mCurrentPageIndex reaches
 * mPageCount - 1. While the list is pulled, the header shows the time of the last refresh. The
 * base class supplies the paging fields and the load timestamps. onLoadDataEnd uses those
 * timestamps to end the refresh animation, keeping it on screen for at least two seconds unless
 * the load came from the bottom. Subclasses override getMode to limit which directions can be
 * pulled.
 */
package com.calbedor.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calbedor.R;
import com.calbedor.utils.TRSToastUtil;
import com.calbedor.utils.TimeUtil;

/**
 * 使用下拉刷新实现的列表，上拉到底部加载下一页
 */
public abstract class TRSAbsPullToRefreshListFragment extends TRSAbsListFragment {

    private static String TAG = TRSAbsPullToRefreshListFragment.class.getName();

    private static final long MIN_REFRESH_BAR_DISPLAY_THRESHOLD = 2000;// 刷新条显示的最小时间间隔(ms) 2s

    /**
     * Directions a subclass may pick; initListView maps each one onto the library's Mode.
     */
    protected enum PullModeEnum {
        BOTH, PULL_FROM_START, PULL_FROM_END
    }

    private PullToRefreshListView mPullRefreshListView;

    @Override
    protected void initListView(View baseView) {
        // The view comes from the layout that getListViewLayout inflates, so that layout must
        // contain pull_refresh_list.
        mPullRefreshListView = (PullToRefreshListView) baseView.findViewById(
                R.id.pull_refresh_list);
        // If getMode returns null, the switch below throws, so overrides must return one of the
        // three constants.
        PullModeEnum mode = getMode();
        switch (mode) {
            case BOTH:
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                break;
            case PULL_FROM_START:
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                break;
            case PULL_FROM_END:
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                break;

            default:
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                break;
        }
        // 把最后一次刷新的时间显示到列表头中
        mPullRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH || state == PullToRefreshBase.State.REFRESHING ||
                        state == PullToRefreshBase.State.MANUAL_REFRESHING) {
                    // Only the header is relabelled, through getLoadingLayoutProxy(true, false),
                    // and only once mLastRefreshTime is nonzero, so the first pull keeps the
                    // library's default label.
                    if ((direction == PullToRefreshBase.Mode.PULL_FROM_START) && mLastRefreshTime != 0) {
                        mPullRefreshListView.getLoadingLayoutProxy(true, false)
                                .setLastUpdatedLabel(TimeUtil.format(mLastRefreshTime) + "更新");
                    }
                }
            }
        });

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With mPageCount 3 and index 1, page 2 is requested. At index 2 no load starts
                // and onLoadDataEnd never runs, so the footer has to be closed here after 1 s.
                if (mCurrentPageIndex < mPageCount - 1) {
                    refreshMoreData(mCurrentPageIndex + 1);
                } else {
                    TRSToastUtil.getInstance().showToast(getResources().getString(R.string.trs_no_more_data));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    protected View getListViewLayout() {
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        return LayoutInflater.from(getActivity()).inflate(R.layout.trs_fragment_pull_to_refresh_list,
                null);
    }

    @Override
    protected void autoRefresh() {
        // Puts the header into its refreshing state without a user gesture; the pull-event
        // listener sees MANUAL_REFRESHING and updates the label.
        mPullRefreshListView.setRefreshing(true);
    }


    /**
     * 数据可能刚开始加载就返回了，刷新动画来不及显示就直接结束
     * 所以不是上拉加载时，刷新动画至少要显示一个最小间隔
     */
    @Override
    protected void onLoadDataEnd() {
        // The timing below reads mLoadStartTime and mLoadEndTime, which the base class keeps.
        super.onLoadDataEnd();
        long duration = mLoadEndTime - mLoadStartTime;
        // A 500 ms load closes the header after 1500 ms more, and a 2500 ms load closes it at
        // once. A load started from the bottom (PULL_FROM_END) skips the delay so the footer
        // closes without waiting.
        if (duration <= MIN_REFRESH_BAR_DISPLAY_THRESHOLD && mPullRefreshListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_END) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshListView.onRefreshComplete();
                }
            }, MIN_REFRESH_BAR_DISPLAY_THRESHOLD - duration);
        } else {
            mPullRefreshListView.onRefreshComplete();
        }


    }

    /**
     * Default allows both directions; subclasses override it to restrict them.
     */
    protected PullModeEnum getMode() {
        return PullModeEnum.BOTH;
    }

    @Override
    protected ListView createListView() {
        // Returns null until initListView has found the widget, so initListView must run first.
        return mPullRefreshListView != null ? mPullRefreshListView.getRefreshableView() : null;
    }
}
