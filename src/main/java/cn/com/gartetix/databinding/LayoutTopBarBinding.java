/*
 * Declares the binding for the top bar layout: three public text views, plus static factories that
 * either inflate the layout or bind a view that already exists. Each factory goes through
 * ViewDataBinding, which picks the concrete class registered for R.layout.layout_top_bar, so the
 * casts depend on that mapping. The overloads without a component pass DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package cn.com.gartetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.gartetix.R;

/**
 * Binding for R.layout.layout_top_bar, the map screens' top bar: start (back), centre (title) and
 * end (action) texts. It has no variables; the fragments fill the views in code.
 */
public abstract class LayoutTopBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvStart;

    /**
     * The base constructor gets the count of observed local fields first; the three views are then
     * stored once and never reassigned.
     */
    protected LayoutTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCenter,
            TextView tvEnd, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCenter = tvCenter;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the inflated view is returned
        // unattached.
        return (LayoutTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_top_bar, root,
                attachToRoot, component);
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent means any layout parameters on the layout's root are not
        // resolved against a container.
        return (LayoutTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_top_bar, null, false,
                component);
    }

    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view that is already inflated; it must be the root of layout_top_bar, or the
        // result cannot be cast to this type.
        return (LayoutTopBarBinding) bind(component, view, R.layout.layout_top_bar);
    }
}
