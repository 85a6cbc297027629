/*
 * Abstract data binding for a comment list item. It holds final references to eight views and four
 * bindable variables (a skin view model, a typeface, a comment and a context) and leaves their
 * setters to a subclass. Static inflate and bind methods create an instance from the
 * mine_item_comment layout, either by inflating it or by wrapping an already inflated view. When
 * no binding component is given, they use the default one.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.interact.entity.Comment;

import com.calbedor.library.skin.SkinViewModel;

public abstract class MineItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The bindable fields are read through the getters below and written by the subclass setters.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected Comment mComment;

  @Bindable
  protected Context mCtx;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected MineItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View holder, ImageView ivAvatar, LinearLayout llContent, TextView tvContent,
      TextView tvName, TextView tvNewsTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.holder = holder;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value and schedules a
   * rebind.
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

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  public abstract void setCtx(@Nullable Context ctx);

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static MineItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<MineItemCommentBinding>inflateInternal(inflater, R.layout.mine_item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<MineItemCommentBinding>inflateInternal(inflater, R.layout.mine_item_comment, null, false, component);
  }

  public static MineItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from mine_item_comment.
    return (MineItemCommentBinding)bind(component, view, R.layout.mine_item_comment);
  }
}
