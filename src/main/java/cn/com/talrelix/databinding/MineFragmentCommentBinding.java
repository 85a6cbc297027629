/*
 * Declares the typed view handles and the two bindable variables, a SkinViewModel and a Typeface,
 * for the mine_fragment_comment layout, together with the static entry points that create a
 * binding. inflate builds the view tree from that layout, and bind attaches to a tree that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component on
 * to the ones that take one. A concrete subclass implements the abstract setters, while the
 * getters here just return the stored fields.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.skin.SkinViewModel;

public abstract class MineFragmentCommentBinding extends ViewDataBinding {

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
     * Written by the subclass setters and read each time bindings run; null until a setter is
     * called, and the getter returns it as is.
     */
    @Bindable
    protected SkinViewModel mSkinViewModel;
    @Bindable
    protected Typeface mFont;

    /**
     * Takes views the caller has already resolved from the root and stores each one in its final
     * field; _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected MineFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flListRoot
        , android.widget.ImageView ivTopBar
        , android.widget.LinearLayout llTop
        , android.widget.TextView mainTitleTxt
        , com.scwang.smart.refresh.layout.SmartRefreshLayout ptr
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlTop
        , android.view.View topHolder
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
    public static MineFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag follow LayoutInflater rules: with attachToRoot false, root
        // only supplies layout params and the caller adds the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineFragmentCommentBinding>inflateInternal(inflater, cn.com.talrelix.R.layout.mine_fragment_comment, root, attachToRoot, component);
    }
    @NonNull
    public static MineFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root is not yet in any
        // hierarchy.
        return ViewDataBinding.<MineFragmentCommentBinding>inflateInternal(inflater, cn.com.talrelix.R.layout.mine_fragment_comment, null, false, component);
    }
    @NonNull
    public static MineFragmentCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineFragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from mine_fragment_comment, because the base bind looks
        // up the binding for that layout id.
        return (MineFragmentCommentBinding)bind(component, view, cn.com.talrelix.R.layout.mine_fragment_comment);
    }
}
