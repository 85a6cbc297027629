/*
 * Declares the list fragment layout's binding: a refresh container, its FrameLayout root and the
 * RecyclerView, plus the skin model variable. The subclass supplies the view fields through the
 * constructor and implements setSkinViewModel, and getSkinViewModel returns the stored value. The
 * static inflate and bind overloads tie the binding to R.layout.news_fragment_list. The short
 * forms pass DataBindingUtil's default component.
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

public abstract class NewsFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flListRoot;

  @NonNull
  public final SmartRefreshLayout ptr;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass setter and read in its executeBindings; Bindable lets
   * notifyPropertyChanged report the change.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  protected NewsFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flListRoot, SmartRefreshLayout ptr, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flListRoot = flListRoot;
    this.ptr = ptr;
    this.recyclerView = recyclerView;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @NonNull
  public static NewsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFragmentListBinding>inflateInternal(inflater, R.layout.news_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<NewsFragmentListBinding>inflateInternal(inflater, R.layout.news_fragment_list, null, false, component);
  }

  public static NewsFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from news_fragment_list.
    return (NewsFragmentListBinding)bind(component, view, R.layout.news_fragment_list);
  }
}
