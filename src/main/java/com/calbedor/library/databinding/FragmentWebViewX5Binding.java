/*
 * Abstract binding for fragment_web_view_x5. It exposes the Tencent X5 WebView from that layout as
 * wv and has no bindable variables. The inflate and bind overloads all pass
 * R.layout.fragment_web_view_x5 to ViewDataBinding. Where the caller gives no component, they use
 * the default one from DataBindingUtil.
 */
package com.calbedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for fragment_web_view_x5: the X5 web view wv, nothing bound.
 */
public abstract class FragmentWebViewX5Binding extends ViewDataBinding {
  /**
   * Typed as the X5 WebView, not android.webkit.WebView, so the layout's wv view must be that
   * class or the cast in the implementation fails.
   */
  @NonNull
  public final WebView wv;

  protected FragmentWebViewX5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wv = wv;
  }

  @NonNull
  public static FragmentWebViewX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A true attachToParent adds the new root to parent, and a null parent leaves it unattached
    // whatever the flag says.
    return ViewDataBinding.<FragmentWebViewX5Binding>inflateInternal(inflater, R.layout.fragment_web_view_x5, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWebViewX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent, so the caller has to place it in a view hierarchy.
    return ViewDataBinding.<FragmentWebViewX5Binding>inflateInternal(inflater, R.layout.fragment_web_view_x5, null, false, component);
  }

  @NonNull
  public static FragmentWebViewX5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewX5Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The mapper throws unless the view is this layout's
    // root tagged "layout/fragment_web_view_x5_0".
    return (FragmentWebViewX5Binding)bind(component, view, R.layout.fragment_web_view_x5);
  }
}
