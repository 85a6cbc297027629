/*
 * Declares the abstract binding for one search_item_history row. It holds the row's single
 * TextView and two bindable variables, the history text item and a typeface, whose setters are
 * left to the implementation. Static inflate and bind overloads create or attach the binding for
 * that layout. The forms without a component use DataBindingUtil's default component.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

@SuppressWarnings("unchecked")
public abstract class SearchItemHistoryBinding extends ViewDataBinding {

    /**
     * The implementation passes 0 here because it observes no fields.
     */
    protected SearchItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHistory) {
        super(_bindingComponent, _root, _localFieldCount);


        this.tvHistory = tvHistory;
    }


    public final TextView tvHistory;

    /**
     * The history text, which the implementation writes into tvHistory when it rebinds.
     */
    @Bindable
    protected String mItem;

    @Bindable
    protected Typeface mFont;

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    public abstract void setFont(@Nullable Typeface font);

    /**
     * Returns the stored field without triggering a rebind.
     */
    @Nullable
    public Typeface getFont() {
        return mFont;
    }

    @NonNull
    public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and unattached, so the caller must add the root view to a container
     * itself.
     */
    @NonNull
    public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, null, false, component);
    }

    /**
     * Wraps a row view already inflated from search_item_history.
     */
    @NonNull
    public static SearchItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchItemHistoryBinding)bind(component, view, R.layout.search_item_history);
    }


}
