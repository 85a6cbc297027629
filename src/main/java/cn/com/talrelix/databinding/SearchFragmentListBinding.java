/*
 * Declares the abstract binding for the search_fragment_list layout. Its constructor receives
 * sixteen views that were already located and keeps each in a public final field. It holds two
 * bindable variables, a skin view model and a typeface, whose setters the implementation supplies.
 * Static inflate and bind overloads create or attach the binding, and every inflate path ends in
 * inflateInternal with this layout id. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.library.skin.SkinViewModel;

@SuppressWarnings("unchecked")
public abstract class SearchFragmentListBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observed objects the implementation tracks.
     * The view arguments arrive in the order the implementation reads them from its mapped
     * bindings array, so changing the parameter order means changing that call as well.
     */
    protected SearchFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch,
                                        ImageView ivClearHistory, ImageView ivTopBar, LinearLayout llHistory,
                                        LinearLayout llListRoot, LinearLayout llSearch, LinearLayout llTop,
                                        SmartRefreshLayout ptr, RelativeLayout rlClear, RecyclerView rvHistory,
                                        RecyclerView rvSearch, View topHolder, TextView tvCancel, TextView tvContent,
                                        TextView tvNotice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etSearch = etSearch;
        this.ivClearHistory = ivClearHistory;
        this.ivTopBar = ivTopBar;
        this.llHistory = llHistory;
        this.llListRoot = llListRoot;
        this.llSearch = llSearch;
        this.llTop = llTop;
        this.ptr = ptr;
        this.rlClear = rlClear;
        this.rvHistory = rvHistory;
        this.rvSearch = rvSearch;
        this.topHolder = topHolder;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
    }

    public final EditText etSearch;

    public final ImageView ivClearHistory;

    public final ImageView ivTopBar;

    public final LinearLayout llHistory;

    public final LinearLayout llListRoot;

    public final LinearLayout llSearch;

    public final LinearLayout llTop;

    public final SmartRefreshLayout ptr;

    public final RelativeLayout rlClear;

    public final RecyclerView rvHistory;

    public final RecyclerView rvSearch;

    public final View topHolder;

    public final TextView tvCancel;

    public final TextView tvContent;

    public final TextView tvNotice;

    public final TextView tvTitle;

    /**
     * The getter returns this field directly; the implementation's setter assigns it, marks it
     * dirty and requests a rebind.
     */
    @Bindable
    protected SkinViewModel mSkinViewModel;

    /**
     * Typeface that the implementation applies to its text views on rebind; a null value is passed
     * through as is.
     */
    @Bindable
    protected Typeface mFont;

    /**
     * Left abstract so the implementation can set its own dirty bit and notify observers after
     * storing the value.
     */
    public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

    @Nullable
    public SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
    }

    public abstract void setFont(@Nullable Typeface font);

    @Nullable
    public Typeface getFont() {
        return mFont;
    }

    @NonNull
    public static SearchFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot false, the root is used only to
        // supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentListBinding>inflateInternal(inflater, R.layout.search_fragment_list, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and unattached, so the caller must add the binding's root view to a
     * container itself.
     */
    @NonNull
    public static SearchFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentListBinding>inflateInternal(inflater, R.layout.search_fragment_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from search_fragment_list instead of inflating a new one.
     */
    @NonNull
    public static SearchFragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchFragmentListBinding)bind(component, view, R.layout.search_fragment_list);
    }
}
