package com.calbedor.library.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Observes its owner's lifecycle (the bases register it) and disposes its requests when cleared.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCleared() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
