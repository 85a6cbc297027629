/*
 * Fragment base that does its setup inside onCreateView. It inflates a data-binding layout and
 * gives the binding the fragment as lifecycle owner. It then gets the typed ViewModel, adds it as
 * an observer of the fragment's lifecycle, and lets the subclass subscribe to LiveData. Subclasses
 * supply the layout id, the ViewModel class and the observers.
 */
package com.calbedor.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calbedor.library.viewmodel.BaseViewModel;

/**
 * 可进行 DataBinding 的 Fragment
 * 带有ViewModel
 */
public abstract class DataBindingFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseFragment {
    protected VM viewModel;
    protected VDB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Lets the binding observe LiveData only while the fragment is active.
        binding.setLifecycleOwner(this);
        // getViewModelFactory returns null by default, so the provider falls back to its default
        // factory.
        viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(getViewModelClass());
        getLifecycle().addObserver(viewModel);
        observeLiveData();
        return binding.getRoot();
    }

    protected ViewModelProvider.Factory getViewModelFactory() {
        return null;
    }

    protected VDB getBinding() {
        return binding;
    }

    protected abstract int getLayoutId();

    /**
     * 必须指定ViewModel的class类型
     */
    protected abstract Class<VM> getViewModelClass();



    /**
     * 每次onCreateView只会进行一次订阅
     */
    protected abstract void observeLiveData();


}
