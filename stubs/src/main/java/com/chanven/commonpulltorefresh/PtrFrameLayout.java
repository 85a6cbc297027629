// Stand-in for the CommonPullToRefresh (chanven cptr) library class of this name: written from the app's callers.
package com.chanven.commonpulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.loadmore.DefaultLoadMoreViewFactory;
import com.chanven.commonpulltorefresh.loadmore.ILoadViewMoreFactory;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;

/**
 * Pull-to-refresh container of one content view (a ListView or a RecyclerView given a
 * RecyclerAdapterWithHF): a pull down past the header height starts the handler's refresh;
 * with load-more enabled, reaching the end of the list (or tapping the footer) calls the
 * LoadMoreHandler.
 */
public class PtrFrameLayout extends LinearLayout {

    public interface LoadMoreHandler {
        void loadMore();
    }

    protected final TextView mHeader;
    private View mContent;
    private PtrDefaultHandler mPtrHandler;
    private LoadMoreHandler mLoadMoreHandler;
    private ILoadViewMoreFactory.ILoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private boolean mRefreshing;
    private boolean mDisableWhenHorizontalMove;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, 24, 0, 24);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(1);
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        mPtrHandler = handler;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable && mLoadMoreView == null) {
            mLoadMoreView = new DefaultLoadMoreViewFactory().madeLoadMoreView();
            mLoadMoreView.init(new ILoadViewMoreFactory.FootViewAdder() {
                @Override
                public View addFootView(View view) {
                    if (mContent instanceof ListView) {
                        ((ListView) mContent).addFooterView(view);
                    } else if (mContent instanceof RecyclerView
                            && ((RecyclerView) mContent).getAdapter() instanceof RecyclerAdapterWithHF) {
                        ((RecyclerAdapterWithHF) ((RecyclerView) mContent).getAdapter()).addFooter(view);
                    }
                    return view;
                }

                @Override
                public View addFootView(int layoutId) {
                    return addFootView(inflate(getContext(), layoutId, null));
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            listenForEnd();
        }
    }

    private void listenForEnd() {
        if (mContent instanceof ListView) {
            ((ListView) mContent).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total && first > 0) {
                        loadMore();
                    }
                }
            });
        } else if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || mRefreshing || mLoadMoreHandler == null) {
            return;
        }
        mLoadingMore = true;
        mLoadMoreView.showLoading();
        mLoadMoreHandler.loadMore();
    }

    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        if (mLoadMoreView != null) {
            if (hasMore) {
                mLoadMoreView.showNormal();
            } else {
                mLoadMoreView.showNomore();
            }
        }
    }

    public void resetLoadMoreFooter() {
        mHasMore = true;
        mLoadingMore = false;
        if (mLoadMoreView != null) {
            mLoadMoreView.showNormal();
        }
    }

    public TextView getFootTv() {
        return mLoadMoreView != null ? mLoadMoreView.getFooterTv() : null;
    }

    /**
     * atOnce is ignored here: the refresh starts at once and the header just appears, whereas the
     * library scrolls the header into view.
     */
    public void autoRefresh(boolean atOnce) {
        startRefresh();
    }

    public void refreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    private void startRefresh() {
        if (mRefreshing || mPtrHandler == null) {
            return;
        }
        mRefreshing = true;
        showRefreshing();
        mPtrHandler.onRefreshBegin(this);
    }

    protected void showRefreshing() {
        mHeader.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (mDisableWhenHorizontalMove && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (dy > mTouchSlop && !mRefreshing && mPtrHandler != null
                        && mPtrHandler.checkCanDoRefresh(this, mContent, mHeader)) {
                    mDragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Nothing moves during a pull here, unlike the library, where the header and content follow
     * the finger. A refresh starts only if the release is more than four times the header's top
     * padding below the touch-down point, that is 4 × 24 = 96 px.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            mDragging = false;
            if (ev.getY() - mDownY > mHeader.getPaddingTop() * 4) {
                startRefresh();
            }
        }
        return true;
    }
}
