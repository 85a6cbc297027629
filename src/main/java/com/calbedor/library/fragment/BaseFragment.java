/*
 * Base fragment that gives subclasses two things: a lazily built load-status holder wrapping the
 * fragment's view, and a centered loading popup. Each show method builds the holder on first use
 * and then switches its state. The retry action shows the loading state, then calls the onRetry
 * hook on the main thread after a two-second timer. onDestroyView disposes a running retry timer
 * and drops the holder, so the next view gets a fresh one. The fragment can also carry a URL,
 * either read from the FRAGMENT_URL argument in onCreate or set directly.
 */
package com.calbedor.library.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.calbedor.library.widget.statusview.Gloading;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BaseFragment extends Fragment {


    public static final String FRAGMENT_URL = "FragmentUrl";

    /**
     * Built on demand by initLoadingStatusViewIfNeed and set back to null in onDestroyView. Null
     * means there are no status views yet.
     */
    protected Gloading.Holder mHolder;

    /**
     * Latest retry delay. It is disposed in onDestroyView so a pending onRetry does not fire after
     * the view is gone.
     */
    protected Disposable timerDispose;
    private LoadingPopupView loadingPopup;

    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A URL in the arguments overwrites one given to setUrl before onCreate. With no
            // arguments, mUrl keeps whatever value it has.
            mUrl = getArguments().getString(FRAGMENT_URL);
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }



    /*
    GloadingView
    */
    protected void initLoadingStatusViewIfNeed() {
        // Before onCreateView or after the view is destroyed there is nothing to wrap, and mHolder
        // stays unset, so the show calls do nothing.
        if (getGloadingWrapView() == null){
          return;
        }
        // The holder is built once per fragment view and reused by every show call.
        if (mHolder == null) {
            mHolder = Gloading.getDefault().wrap(getGloadingWrapView())
                    .withRetry(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                            // The loading state stays visible for two seconds before onRetry runs.
                            // The tick is observed on the main thread, so onRetry may touch views.
                            timerDispose = Observable.timer(2, TimeUnit.SECONDS).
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

    /**
     * Subclasses can return a sub-view to wrap only part of the screen. A null return means no
     * status views are shown.
     */
    protected View getGloadingWrapView() {
        return getView();
    }

    /**
     * Empty hook that the retry action calls after its delay.
     */
    protected void onRetry() {
    }

    @Override
    public void onDestroyView() {
        if (timerDispose != null && !timerDispose.isDisposed()) {
            timerDispose.dispose();
        }
        // The holder wraps the view being destroyed, so it must not be reused for the next view.
        mHolder = null;
        super.onDestroyView();
    }

    /**
     * Each show method creates the holder lazily before switching its state, if there is a view.
     */
    public void showLoading() {
        initLoadingStatusViewIfNeed();
        if (mHolder != null) mHolder.showLoading();
    }

    public void showLoadSuccess() {
        initLoadingStatusViewIfNeed();
        if (mHolder != null) mHolder.showLoadSuccess();
    }

    public void showLoadFailed() {
        initLoadingStatusViewIfNeed();
        if (mHolder != null) mHolder.showLoadFailed();
    }

    public void showNetworkError() {
        initLoadingStatusViewIfNeed();
        if (mHolder != null) mHolder.showNetworkError();
    }

    public void showEmpty() {
        initLoadingStatusViewIfNeed();
        if (mHolder != null) mHolder.showEmpty();
    }

    public void showLoadingCenter(String title) {
        showLoadingCenter(title, false, false);
    }

    public void showLoadingCenter(String title, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        // A popup that is already showing is reused and only its title changes, so repeated calls
        // do not stack popups. The dismiss flags take effect only when a new popup is built.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.setTitle(title);
        } else {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    // 是否按返回键消失
                    .dismissOnBackPressed(dismissOnBackPressed)
                    // 触摸外部是否消失
                    .dismissOnTouchOutside(dismissOnTouchOutside)
                    .asLoading(title)
                    .show();
        }
    }

    /**
     * 中间等待转圈
     */
    public void dismissLoadingCenter() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            // Clearing the reference makes the next showLoadingCenter build a new popup.
            loadingPopup = null;
        }
    }
}
