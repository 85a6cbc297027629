/*
 * Abstract data-binding class for the loading-status layout. It keeps references to the four child
 * views and to the skin view model variable. The static factories inflate the layout, or bind a
 * view already inflated from it, through ViewDataBinding, using the default binding component
 * unless the deprecated overloads pass one. Subclasses implement setSkinViewModel.
 */
package com.calbedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.calbedor.library.R;
import com.calbedor.library.skin.SkinViewModel;

/**
 * Binding for layout_gloading_status_view. The root background follows the skin.
 */
public abstract class LayoutGloadingStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView text;

  /**
   * Bindable, so getSkinViewModel returns whatever the subclass setter stored; it stays null until
   * that setter runs.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * The binding machinery passes in the child views it found in the inflated tree;
   * _localFieldCount is handed on unchanged to ViewDataBinding.
   */
  protected LayoutGloadingStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, ImageView image, ShimmerFrameLayout shimmer, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.image = image;
    this.shimmer = shimmer;
    this.text = text;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  /**
   * The parent supplies layout params for the root view; with attachToParent true the root is also
   * added to the parent.
   */
  @NonNull
  public static LayoutGloadingStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGloadingStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // that layout.
    return ViewDataBinding.<LayoutGloadingStatusViewBinding>inflateInternal(inflater, R.layout.layout_gloading_status_view, parent, attachToParent, component);
  }

  /**
   * This overload has no parent, so the root's layout params are not resolved against a container
   * and the root is not attached.
   */
  @NonNull
  public static LayoutGloadingStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGloadingStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGloadingStatusViewBinding>inflateInternal(inflater, R.layout.layout_gloading_status_view, null, false, component);
  }

  /**
   * Only for a view inflated from this same layout; the layout id lets ViewDataBinding pick the
   * matching binding.
   */
  @NonNull
  public static LayoutGloadingStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGloadingStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (LayoutGloadingStatusViewBinding)bind(component, view, R.layout.layout_gloading_status_view);
  }
}
