/*
 * Declares the view references for one comment row and its three bindable variables: a comment, a
 * skin view model and a typeface. It also provides factories that inflate
 * R.layout.interact_item_comment or bind an existing view of that layout. Each getter returns the
 * field written by the matching abstract setter, so it reflects the last set call, or null before
 * any. The plain factories forward to deprecated overloads, passing DataBindingUtil's default
 * component.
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

public abstract class InteractItemCommentBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLikeCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Written by the subclass's setComment and read back by getComment; null until a comment is
     * set.
     */
    @Bindable
    protected cn.com.talrelix.interact.entity.Comment mComment;
    @Bindable
    protected com.calbedor.library.skin.SkinViewModel mSkinViewModel;
    @Bindable
    protected android.graphics.Typeface mFont;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
     * subclass tracks; the eight views are stored in final fields.
     */
    protected InteractItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider, android.widget.ImageView ivAvatar, android.widget.ImageView ivLike, android.widget.LinearLayout llLike
        , android.widget.TextView tvContent, android.widget.TextView tvLikeCount, android.widget.TextView tvName, android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.llLike = llLike;
        this.tvContent = tvContent;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * Abstract so the concrete binding can record the change and schedule a rebind alongside
     * storing mComment.
     */
    public abstract void setComment(@Nullable cn.com.talrelix.interact.entity.Comment Comment);
    @Nullable
    public cn.com.talrelix.interact.entity.Comment getComment() {
        return mComment;
    }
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
     * parent supplies the layout params for the row root even when attachToParent is false.
     */
    @NonNull
    public static InteractItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InteractItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // The layout id selects which layout is inflated and which binding is built for it.
        return ViewDataBinding.<InteractItemCommentBinding>inflateInternal(inflater, R.layout.interact_item_comment, parent, attachToParent, component);
    }
    @NonNull
    public static InteractItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InteractItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row root gets no parent layout params.
        return ViewDataBinding.<InteractItemCommentBinding>inflateInternal(inflater, R.layout.interact_item_comment, null, false, component);
    }
    @NonNull
    public static InteractItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InteractItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an interact_item_comment layout for the cast to this type
        // to hold.
        return (InteractItemCommentBinding)bind(component, view, R.layout.interact_item_comment);
    }
}
