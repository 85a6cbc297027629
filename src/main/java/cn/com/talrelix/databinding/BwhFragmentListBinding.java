/*
 * Declares the typed handle for the bwh_fragment_list layout, exposing a divider, a frame, a
 * SmartRefreshLayout and two RecyclerViews as public final fields set by the constructor. The only
 * bound input is the skin view model. Its getter reads the field directly, while the abstract
 * setter leaves storing the value and scheduling the refresh to a subclass. Each inflate and bind
 * overload ends at the same layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.library.skin.SkinViewModel;

public abstract class BwhFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flListRoot;

  @NonNull
  public final SmartRefreshLayout ptr;

  @NonNull
  public final RecyclerView rvBwh;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * The subclass reads this when it refreshes the skin colours; change it only through
   * setSkinViewModel so the views follow.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * The views arrive already cast from the subclass's mapped view array and are stored as given.
   */
  protected BwhFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout flListRoot, SmartRefreshLayout ptr, RecyclerView rvBwh,
      RecyclerView rvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flListRoot = flListRoot;
    this.ptr = ptr;
    this.rvBwh = rvBwh;
    this.rvRecommend = rvRecommend;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root, if non-null,
   * only supplies layout parameters.
   */
  @NonNull
  public static BwhFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BwhFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BwhFragmentListBinding>inflateInternal(inflater, R.layout.bwh_fragment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is unattached.
   */
  @NonNull
  public static BwhFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BwhFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BwhFragmentListBinding>inflateInternal(inflater, R.layout.bwh_fragment_list, null, false, component);
  }

  /**
   * Binds an already inflated bwh_fragment_list view instead of creating a new hierarchy.
   */
  public static BwhFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BwhFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BwhFragmentListBinding)bind(component, view, R.layout.bwh_fragment_list);
  }
}
