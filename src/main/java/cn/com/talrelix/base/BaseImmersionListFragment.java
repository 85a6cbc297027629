/*
 * List-screen counterpart of BaseImmersionFragment, built on ListFragmentBRVAH with a
 * ListViewModel. Each lifecycle and visibility callback calls super first and then the proxy, so
 * the list base runs before the immersion handling. The proxy uses the visibility hint and hidden
 * state to decide when the bar setup applies.
 */
package cn.com.talrelix.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.calbedor.library.fragment.ListFragmentBRVAH;
import com.calbedor.library.viewmodel.ListViewModel;

/**
 * List fragment base that forwards lifecycle events to the immersion bar proxy.
 */
public abstract class BaseImmersionListFragment<VM extends ListViewModel, VDB extends ViewDataBinding>
        extends ListFragmentBRVAH<VM, VDB> implements SimpleImmersionOwner {

    /**
     * Bound to this fragment at construction; every forwarded callback goes through this one
     * instance.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * Enables immersion handling for all subclasses unless one overrides it.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }


    /**
     * Hidden-state changes from show/hide transactions are passed on so the bar can be reapplied
     * on reappearance.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

}
