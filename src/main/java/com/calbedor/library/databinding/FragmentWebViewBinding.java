/*
 * Abstract binding for the fragment_web_view layout. It exposes the layout's WebView as wv and
 * declares no variables. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.calbedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.R;

/**
 * Binding for fragment_web_view: the web view wv, nothing bound.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView wv;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wv = wv;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. A null parent means the
    // root is never attached.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root's layout parameters are not applied until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root and carry its tag. The mapper throws on a missing tag or
    // a different one.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
