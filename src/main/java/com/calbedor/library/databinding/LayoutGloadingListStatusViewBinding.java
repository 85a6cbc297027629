/*
 * Abstract binding for layout_gloading_list_status_view. It exposes the image, skeleton container,
 * shimmer layout and text as final fields and holds one bindable variable, a SkinViewModel.
 * Subclasses implement setSkinViewModel to store the variable and schedule a rebind, while the
 * getter just returns the stored field. The static inflate and bind overloads pass this layout's
 * resource id to ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.calbedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Binding for layout_gloading_list_status_view. The root background follows the skin.
 */
public abstract class LayoutGloadingListStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlSkeleton;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView text;

  /**
   * Null until setSkinViewModel is first called, so getSkinViewModel also returns null until then.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  protected LayoutGloadingListStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout rlSkeleton, ShimmerFrameLayout shimmer, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rlSkeleton = rlSkeleton;
    this.shimmer = shimmer;
    this.text = text;
  }

  /**
   * The implementation sets mSkinViewModel and requests a rebind, so views change on the next
   * binding pass, not during this call. A null model is accepted, and the binding then reads no
   * skin value.
   */
  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @NonNull
  public static LayoutGloadingListStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGloadingListStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The runtime goes through DataBinderMapperImpl here, which checks the root's
    // "layout/layout_gloading_list_status_view_0" tag before building
    // LayoutGloadingListStatusViewBindingImpl.
    return ViewDataBinding.<LayoutGloadingListStatusViewBinding>inflateInternal(inflater, R.layout.layout_gloading_list_status_view, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutGloadingListStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGloadingListStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and without layout
    // parameters from a container.
    return ViewDataBinding.<LayoutGloadingListStatusViewBinding>inflateInternal(inflater, R.layout.layout_gloading_list_status_view, null, false, component);
  }

  @NonNull
  public static LayoutGloadingListStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGloadingListStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated: the mapper throws when the view has no tag or carries a
    // different layout's tag.
    return (LayoutGloadingListStatusViewBinding)bind(component, view, R.layout.layout_gloading_list_status_view);
  }
}
