/*
 * Declares the typed view handles and the skin model slot for the activity_web_view layout, plus
 * static entry points that inflate that layout or wrap a root view that is already inflated. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin, which hands the layout id to ViewDataBinding. The concrete subclass
 * fills the final view fields through the protected constructor and implements setSkinViewModel.
 * That setter is what turns the stored model into a rebind.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flInteractBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final View topHolder;

  @NonNull
  public final View viewLine;

  /**
   * Holds the model last passed to setSkinViewModel. The getter only reads it; the subclass's
   * rebind pass does the rendering.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * Receives each view already located and cast by the subclass. The local field count sizes the
   * base class's observer slots: the subclass passes 1, for the skin LiveData.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout flInteractBar, ImageView ivBack, ImageView ivClose,
      ImageView ivMore, View ivTopBg, LinearLayout llTop, RelativeLayout rootContainer,
      RelativeLayout topBar, View topHolder, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flInteractBar = flInteractBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivTopBg = ivTopBg;
    this.llTop = llTop;
    this.rootContainer = rootContainer;
    this.topBar = topBar;
    this.topHolder = topHolder;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. A null model is
   * accepted.
   */
  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  /**
   * The parent supplies layout params, and the new root is added to it only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * Expects the root view of activity_web_view, because the lookup is keyed by that layout id.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
