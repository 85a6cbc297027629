/*
 * Declares the typed handle for the bwh_activity_detail layout, with each exposed view held in a
 * public final field set once by the constructor. The three bound inputs (skin view model, Bwh
 * item and font) live in @Bindable fields. Getters read those fields directly, while the setters
 * are abstract so a subclass can both store the value and schedule the views to refresh. Every
 * static inflate and bind overload ends at the same layout resource, either inflating it or
 * attaching to a view that already exists.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.bwh.tab.entity.Bwh;

import com.calbedor.library.skin.SkinViewModel;

public abstract class BwhActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView divider;

  @NonNull
  public final FrameLayout flBwh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBwh;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View topHolder;

  @NonNull
  public final TextView tvBwh;

  @NonNull
  public final TextView tvBwhSub;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribed;

  /**
   * These hold the current inputs, which the subclass reads when it refreshes the views; change
   * them only through the setters below, because assigning a field alone updates no view.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Bwh mBwh;

  @Bindable
  protected Typeface mFont;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the view arguments
   * arrive already cast from the subclass's mapped view array and are stored as given.
   */
  protected BwhActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider, FrameLayout flBwh, ImageView ivBack, ImageView ivBwh, ImageView ivMore,
      ImageView ivTopBar, LinearLayout llTop, View topHolder, TextView tvBwh, TextView tvBwhSub,
      TextView tvSubscribe, TextView tvSubscribed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flBwh = flBwh;
    this.ivBack = ivBack;
    this.ivBwh = ivBwh;
    this.ivMore = ivMore;
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.topHolder = topHolder;
    this.tvBwh = tvBwh;
    this.tvBwhSub = tvBwhSub;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribed = tvSubscribed;
  }

  /**
   * An implementation must also mark the binding dirty and request a rebind, as
   * BwhActivityDetailBindingImpl does; storing mSkinViewModel alone would leave the skin colours
   * stale.
   */
  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  public abstract void setBwh(@Nullable Bwh Bwh);

  @Nullable
  public Bwh getBwh() {
    return mBwh;
  }

  public abstract void setFont(@Nullable Typeface font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root; when false
   * root, if non-null, only supplies layout parameters.
   */
  @NonNull
  public static BwhActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BwhActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BwhActivityDetailBinding>inflateInternal(inflater, R.layout.bwh_activity_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static BwhActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BwhActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BwhActivityDetailBinding>inflateInternal(inflater, R.layout.bwh_activity_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from bwh_activity_detail instead of creating a new hierarchy.
   */
  public static BwhActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BwhActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (BwhActivityDetailBinding)bind(component, view, R.layout.bwh_activity_detail);
  }
}
