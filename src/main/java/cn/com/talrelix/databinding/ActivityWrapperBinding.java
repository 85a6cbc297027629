/*
 * Declares the single content frame and the skin model slot for the activity_wrapper layout, plus
 * inflate and bind entry points that reach ViewDataBinding with that layout id. Overloads without
 * a component pass DataBindingUtil's default component. The subclass supplies the frame and
 * implements setSkinViewModel.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

public abstract class ActivityWrapperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the model set through setSkinViewModel; the getter only reads it.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * flContent is the only view handle. The field count sizes the base class's observer slots.
   */
  protected ActivityWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @NonNull
  public static ActivityWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrapperBinding>inflateInternal(inflater, R.layout.activity_wrapper, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWrapperBinding>inflateInternal(inflater, R.layout.activity_wrapper, null, false, component);
  }

  /**
   * Expects the root view of activity_wrapper, which becomes flContent.
   */
  @NonNull
  public static ActivityWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWrapperBinding)bind(component, view, R.layout.activity_wrapper);
  }
}
