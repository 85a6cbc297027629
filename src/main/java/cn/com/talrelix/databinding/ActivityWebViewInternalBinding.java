/*
 * Declares the typed view handles and two bindable slots, a typeface and a skin model, for the
 * activity_web_view_internal layout. It also provides static entry points that inflate that layout
 * or wrap an inflated root. Overloads without a component pass DataBindingUtil's default component
 * to their deprecated twins, which hand the layout id to ViewDataBinding. The subclass fills the
 * final view fields through the protected constructor and implements both setters, each of which
 * schedules the rebind that applies its value.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

public abstract class ActivityWebViewInternalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View topHolder;

  /**
   * Typeface last passed to setFont; the rebind pass applies it to the title text. Null is
   * accepted.
   */
  @Bindable
  protected Typeface mFont;

  /**
   * Model last passed to setSkinViewModel; its skin value drives the themed views during rebind.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * Takes views already located and cast by the subclass. The local field count sizes the base
   * class's observer slots.
   */
  protected ActivityWebViewInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView ivMore, ImageView ivTopBar,
      LinearLayout llTop, TextView mainTitleTxt, RelativeLayout rlTop, RelativeLayout rootContainer,
      View topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivMore = ivMore;
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.mainTitleTxt = mainTitleTxt;
    this.rlTop = rlTop;
    this.rootContainer = rootContainer;
    this.topHolder = topHolder;
  }

  /**
   * Implementations store the typeface, mark it dirty and schedule a rebind.
   */
  public abstract void setFont(@Nullable Typeface font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  /**
   * The parent supplies layout params, and the root is added to it only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityWebViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewInternalBinding>inflateInternal(inflater, R.layout.activity_web_view_internal, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityWebViewInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewInternalBinding>inflateInternal(inflater, R.layout.activity_web_view_internal, null, false, component);
  }

  /**
   * Expects the root view of activity_web_view_internal, because the lookup is keyed by that
   * layout id.
   */
  @NonNull
  public static ActivityWebViewInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewInternalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewInternalBinding)bind(component, view, R.layout.activity_web_view_internal);
  }
}
