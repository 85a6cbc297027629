/*
 * Inflates a data-binding layout and attaches a view model in onCreate, then lets the subclass
 * register its observers. The order matters. The binding is created and made lifecycle-aware
 * before the view model is fetched, and the view model is registered as a lifecycle observer.
 * observeLiveData runs last, when both fields are already set.
 */
package com.calbedor.library.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.calbedor.library.viewmodel.BaseViewModel;

/**
 * 可进行 DataBinding 的 Activity
 * 带有ViewModel
 */
public abstract class DataBindingFragmentActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseFragmentActivity {
    protected VM viewModel;
    protected VDB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // ViewModelProviders keeps the same view model instance for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
        getLifecycle().addObserver(viewModel);
        observeLiveData();
    }

    protected VDB getBinding() {
        return binding;
    }

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    protected abstract void observeLiveData();
}
