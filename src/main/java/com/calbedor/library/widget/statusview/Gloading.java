package com.calbedor.library.widget.statusview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Shows a status view, made by an Adapter, over a content view. Status codes: 1 loading,
 * 2 success, 3 load failed, 4 network error, 5 empty.
 */
public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_NETWORK_ERROR = 4;
    public static final int STATUS_EMPTY_DATA = 5;

    private static Gloading sDefault;
    private final Adapter mAdapter;

    public interface Adapter {
        /**
         * Returns the view for the status; convertView is the view returned last time, or null.
         */
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading(Adapter adapter) {
        mAdapter = adapter;
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    public static void initDefault(Adapter adapter) {
        sDefault = new Gloading(adapter);
    }

    public static Gloading getDefault() {
        return sDefault;
    }

    /**
     * A FrameLayout, RelativeLayout or ConstraintLayout takes the status view as its top child, so a
     * fragment's root stays in place. Any other view is replaced in its parent by a FrameLayout
     * holding the view and the status view.
     */
    public Holder wrap(View view) {
        ViewGroup container;
        if (view.getClass() == FrameLayout.class || view instanceof RelativeLayout || view instanceof ConstraintLayout) {
            container = (ViewGroup) view;
        } else {
            container = new FrameLayout(view.getContext());
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(view);
                parent.removeView(view);
                parent.addView(container, index, view.getLayoutParams());
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new Holder(mAdapter, view.getContext(), container);
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mContainer;
        private Runnable mRetryTask;
        private View mStatusView;

        private Holder(Adapter adapter, Context context, ViewGroup container) {
            mAdapter = adapter;
            mContext = context;
            mContainer = container;
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showNetworkError() {
            showLoadingStatus(STATUS_NETWORK_ERROR);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        public void showLoadingStatus(int status) {
            View view = mAdapter.getView(this, mStatusView, status);
            if (view != mStatusView) {
                if (mStatusView != null) {
                    mContainer.removeView(mStatusView);
                }
                mStatusView = view;
                mContainer.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }
    }
}
