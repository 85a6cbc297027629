/*
 * Base fragment that hands its lifecycle and visibility callbacks to a SimpleImmersionProxy, which
 * decides when the immersion (status/navigation bar) setup runs. Subclasses inherit this wiring
 * and the data-binding and view-model plumbing of DataBindingFragment. The bar configuration
 * itself is left to subclasses through the SimpleImmersionOwner contract.
 */
package cn.com.talrelix.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.calbedor.library.fragment.DataBindingFragment;
import com.calbedor.library.viewmodel.BaseViewModel;

/**
 * Fragment base that forwards lifecycle events to the immersion bar proxy.
 */
public abstract class BaseImmersionFragment<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends DataBindingFragment<VM, VDB> implements SimpleImmersionOwner {

    /**
     * Created with this fragment as owner when the instance is built, so the proxy exists before
     * any callback below can reach it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * Returning true opts every subclass in; a subclass can override to return false.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Pagers report visibility through this hint, so the proxy needs it to tell when the fragment
     * is on screen.
     */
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
     * Show/hide transactions change visibility without a lifecycle step, so the proxy is told
     * here.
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
