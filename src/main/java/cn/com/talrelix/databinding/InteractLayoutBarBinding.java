/*
 * Declares the binding for the interact bar layout. It holds the five views that layout exposes
 * and two bindable variables, a click-handler fragment and a SkinViewModel, whose setters a
 * concrete subclass implements. The static inflate and bind methods create the binding for
 * R.layout.interact_layout_bar or attach it to an existing view, using either the default
 * DataBindingComponent or one the caller supplies.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.interact.InteractBarFragment;

import com.calbedor.library.skin.SkinViewModel;

public abstract class InteractLayoutBarBinding extends ViewDataBinding {
  public final ImageView ivCollect;

  public final ImageView ivCommentList;

  public final RelativeLayout rlComment;

  public final AppCompatTextView tvComment;

  public final TextView tvCommentCount;

  /**
   * The fragment that receives clicks; the getter returns whatever the last setClicker stored, or
   * null before any call.
   */
  @Bindable
  protected InteractBarFragment mClicker;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are passed
   * in already cast from the mapped bindings.
   */
  protected InteractLayoutBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect, ImageView ivCommentList, RelativeLayout rlComment,
      AppCompatTextView tvComment, TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivCommentList = ivCommentList;
    this.rlComment = rlComment;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
  }

  public abstract void setClicker(@Nullable InteractBarFragment clicker);

  @Nullable
  public InteractBarFragment getClicker() {
    return mClicker;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @NonNull
  public static InteractLayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InteractLayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InteractLayoutBarBinding)ViewDataBinding.<InteractLayoutBarBinding>inflateInternal(inflater, R.layout.interact_layout_bar, root, attachToRoot, component);
  }

  @NonNull
  public static InteractLayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InteractLayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view is not attached and takes no layout parameters from a parent.
    return (InteractLayoutBarBinding)ViewDataBinding.<InteractLayoutBarBinding>inflateInternal(inflater, R.layout.interact_layout_bar, null, false, component);
  }

  public static InteractLayoutBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InteractLayoutBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (InteractLayoutBarBinding)bind(component, view, R.layout.interact_layout_bar);
  }
}
