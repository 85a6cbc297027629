/*
 * Declares the binding for the navigation map screen: a map view, the top bar as a nested binding,
 * and two @Bindable variables. The fragment provides the click handlers, and the view model
 * provides the destination whose name and address the subclass writes into text views. The inflate
 * and bind factories follow the same pattern as the other bindings, for
 * R.layout.map_fragment_navi.
 */
package cn.com.gartetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

import cn.com.gartetix.NaviFragment;
import cn.com.gartetix.NaviViewModel;
import cn.com.gartetix.R;

/**
 * Binding for R.layout.map_fragment_navi. rlTop is the binding of the included top bar. The
 * fragment receives the clicks; the view model's destination fills the name and address texts.
 */
public abstract class MapFragmentNaviBinding extends ViewDataBinding {
    @NonNull
    public final MapView mv;
    /**
     * A nested binding; setContainedBinding in the constructor makes its pending work run with
     * this binding's passes.
     */
    @NonNull
    public final LayoutTopBarBinding rlTop;
    /**
     * Written only by the subclass's setFragment; null means no click handlers.
     */
    @Bindable
    protected NaviFragment mFragment;
    /**
     * Written only by setViewModel; its destination live data drives the two texts.
     */
    @Bindable
    protected NaviViewModel mViewModel;

    /**
     * rlTop must be assigned before it is registered as a contained binding.
     */
    protected MapFragmentNaviBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mv,
            LayoutTopBarBinding rlTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mv = mv;
        this.rlTop = rlTop;
        setContainedBinding(this.rlTop);
    }

    /**
     * Setting this marks the click listeners dirty and requests a rebind.
     */
    public abstract void setFragment(@Nullable NaviFragment fragment);

    @Nullable
    public NaviFragment getFragment() {
        return mFragment;
    }

    /**
     * Setting this marks the destination texts dirty and re-observes the new model's live data on
     * the next pass.
     */
    public abstract void setViewModel(@Nullable NaviViewModel viewModel);

    @Nullable
    public NaviViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MapFragmentNaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentNaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the mapper tying R.layout.map_fragment_navi to this class's
        // implementation.
        return (MapFragmentNaviBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_fragment_navi, root,
                attachToRoot, component);
    }

    @NonNull
    public static MapFragmentNaviBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentNaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root with no parent layout parameters applied.
        return (MapFragmentNaviBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_fragment_navi, null, false,
                component);
    }

    @NonNull
    public static MapFragmentNaviBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentNaviBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of map_fragment_navi.
        return (MapFragmentNaviBinding) bind(component, view, R.layout.map_fragment_navi);
    }
}
