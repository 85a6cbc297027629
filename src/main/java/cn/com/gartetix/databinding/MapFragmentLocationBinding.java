/*
 * Declares the binding for the place-picking map screen: a map view, a search field, a bottom
 * sheet, a result list, and the top bar as a nested binding. The fragment variable is @Bindable,
 * so the subclass's setter can schedule a rebind that wires the fragment's click handler. The
 * inflate and bind factories mirror the top bar's, with the layout id changed.
 */
package cn.com.gartetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

import cn.com.gartetix.LocationFragment;
import cn.com.gartetix.R;

/**
 * Binding for R.layout.map_fragment_location. rlTop is the binding of the included top bar. The
 * fragment variable receives the "back to my location" click.
 */
public abstract class MapFragmentLocationBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPoi;
    @NonNull
    public final LinearLayout llBottomSheet;
    @NonNull
    public final MapView mv;
    /**
     * This is a nested binding, not a view, so its own texts are reached through rlTop.tvStart and
     * the others.
     */
    @NonNull
    public final LayoutTopBarBinding rlTop;
    @NonNull
    public final RecyclerView rvPoi;
    /**
     * Written only by the subclass's setFragment; getFragment returns it as is, and it is null
     * until set.
     */
    @Bindable
    protected LocationFragment mFragment;

    /**
     * The view arguments come from slots that the subclass's mapBindings call fills, and rlTop
     * must exist before setContainedBinding is called on it.
     */
    protected MapFragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPoi,
            LinearLayout llBottomSheet, MapView mv, LayoutTopBarBinding rlTop, RecyclerView rvPoi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPoi = etPoi;
        this.llBottomSheet = llBottomSheet;
        this.mv = mv;
        this.rlTop = rlTop;
        // The top bar is a child binding: pending bindings and the lifecycle owner reach it too.
        setContainedBinding(this.rlTop);
        this.rvPoi = rvPoi;
    }

    /**
     * Implementations store the fragment, mark it dirty and request a rebind; null is accepted and
     * clears the click handler.
     */
    public abstract void setFragment(@Nullable LocationFragment fragment);

    @Nullable
    public LocationFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static MapFragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the mapper ties R.layout.map_fragment_location to this
        // class's implementation.
        return (MapFragmentLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_fragment_location, root,
                attachToRoot, component);
    }

    @NonNull
    public static MapFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the returned root itself.
        return (MapFragmentLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_fragment_location, null, false,
                component);
    }

    @NonNull
    public static MapFragmentLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of map_fragment_location for the cast to hold.
        return (MapFragmentLocationBinding) bind(component, view, R.layout.map_fragment_location);
    }
}
