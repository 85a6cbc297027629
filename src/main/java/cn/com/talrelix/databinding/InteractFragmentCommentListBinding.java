/*
 * Declares the view references and the two bindable variables for the comment-list layout, plus
 * static factories that either inflate R.layout.interact_fragment_comment_list or bind a view that
 * is already inflated. Subclasses supply the variable setters, and the getters return the fields
 * those setters write. The non-deprecated factories pass DataBindingUtil's default component to
 * their deprecated overloads, which call into ViewDataBinding.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public abstract class InteractFragmentCommentListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flListRoot;
    @NonNull
    public final android.widget.ImageView ivTopBar;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.widget.TextView mainTitleTxt;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout ptr;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.view.View topHolder;
    /**
     * Protected so the concrete subclass's setters can write it; getSkinViewModel returns whatever
     * was last set, or null.
     */
    @Bindable
    protected com.calbedor.library.skin.SkinViewModel mSkinViewModel;
    @Bindable
    protected android.graphics.Typeface mFont;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; each view is
     * assigned once here, and all view fields are final.
     */
    protected InteractFragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flListRoot, android.widget.ImageView ivTopBar, android.widget.LinearLayout llTop, android.widget.TextView mainTitleTxt
        , com.scwang.smart.refresh.layout.SmartRefreshLayout ptr, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlTop, android.view.View topHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flListRoot = flListRoot;
        this.ivTopBar = ivTopBar;
        this.llTop = llTop;
        this.mainTitleTxt = mainTitleTxt;
        this.ptr = ptr;
        this.recyclerView = recyclerView;
        this.rlTop = rlTop;
        this.topHolder = topHolder;
    }

    /**
     * Abstract so the concrete binding can also mark its own dirty bit and request a rebind when
     * the value changes.
     */
    public abstract void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel);
    @Nullable
    public com.calbedor.library.skin.SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
    }
    public abstract void setFont(@Nullable android.graphics.Typeface Font);
    @Nullable
    public android.graphics.Typeface getFont() {
        return mFont;
    }

    /**
     * parent supplies the layout params for the inflated root even when attachToParent is false.
     */
    @NonNull
    public static InteractFragmentCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InteractFragmentCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout to inflate and which binding to build
        // for it.
        return ViewDataBinding.<InteractFragmentCommentListBinding>inflateInternal(inflater, R.layout.interact_fragment_comment_list, parent, attachToParent, component);
    }
    @NonNull
    public static InteractFragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InteractFragmentCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params.
        return ViewDataBinding.<InteractFragmentCommentListBinding>inflateInternal(inflater, R.layout.interact_fragment_comment_list, null, false, component);
    }
    @NonNull
    public static InteractFragmentCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InteractFragmentCommentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout; the cast relies on the binding built for
        // R.layout.interact_fragment_comment_list.
        return (InteractFragmentCommentListBinding)bind(component, view, R.layout.interact_fragment_comment_list);
    }
}
