// Stand-in for handmark PullToRefresh's PullToRefreshBase (not served by Maven Central): a vertical
// layout of a header, the refreshable view and a footer. Pulling down at the top (or up at the
// bottom) past a threshold and letting go starts a refresh; onRefreshComplete() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only three modes exist here; the library's Mode also has DISABLED and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this != PULL_FROM_END;
        }

        boolean allowsEnd() {
            return this != PULL_FROM_START;
        }
    }

    /**
     * The library's State also has OVERSCROLLING, which this stub never enters.
     */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout header, footer;
    private Mode mode = Mode.PULL_FROM_START, currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnPullEventListener<T> pullEventListener;
    private OnRefreshListener2<T> refreshListener;
    private final int touchSlop, threshold;
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        currentMode = mode.allowsStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        pullEventListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return label -> {
            if (includeStart) header.setSubLabel(label);
            if (includeEnd) footer.setSubLabel(label);
        };
    }

    private boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    /** Shows the start (or only) loading view and calls the refresh listener, as a pull would. */
    public final void setRefreshing(boolean doScroll) {
        if (isRefreshing()) return;
        currentMode = mode.allowsStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
        setState(State.MANUAL_REFRESHING);
    }

    /**
     * The loading view snaps shut here, whereas the library scrolls it back smoothly.
     */
    public final void onRefreshComplete() {
        if (isRefreshing()) setState(State.RESET);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isRefreshing()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkPullStart(event.getY() - downY);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) checkPullStart(event.getY() - downY);
                if (!pulling) return true;
                int distance = (int) Math.abs(event.getY() - downY) / 2;
                setLoadingHeight(currentMode == Mode.PULL_FROM_START ? header : footer, distance);
                setState(distance > threshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) setState(state == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET);
                pulling = false;
                return true;
        }
        return true;
    }

    private void checkPullStart(float dy) {
        if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
            pulling = true;
        } else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
            pulling = true;
        }
    }

    private void setState(State newState) {
        if (newState == state) return;
        state = newState;
        boolean start = currentMode == Mode.PULL_FROM_START;
        LoadingLayout layout = start ? header : footer;
        switch (newState) {
            case RESET:
                setLoadingHeight(header, 0);
                setLoadingHeight(footer, 0);
                break;
            case PULL_TO_REFRESH:
                layout.label.setText(start ? "下拉刷新" : "上拉加载更多");
                break;
            case RELEASE_TO_REFRESH:
                layout.label.setText(start ? "释放立即刷新" : "释放加载更多");
                break;
            default:
                layout.label.setText(start ? "正在刷新..." : "正在加载...");
                setLoadingHeight(layout, threshold);
                break;
        }
        if (pullEventListener != null) pullEventListener.onPullEvent(this, newState, currentMode);
        if (isRefreshing() && refreshListener != null) {
            if (start) refreshListener.onPullDownToRefresh(this);
            else refreshListener.onPullUpToRefresh(this);
        }
    }

    private void setLoadingHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    private static class LoadingLayout extends LinearLayout {
        final TextView label, subLabel;

        LoadingLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            label = new TextView(context);
            subLabel = new TextView(context);
            subLabel.setTextSize(12);
            subLabel.setVisibility(GONE);
            addView(label);
            addView(subLabel);
        }

        void setSubLabel(CharSequence text) {
            subLabel.setText(text);
            subLabel.setVisibility(text == null ? GONE : VISIBLE);
        }
    }
}
