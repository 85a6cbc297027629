/*
 * Exposes the comment RecyclerView and divider view of the fragment_interact layout and offers
 * static factories to inflate the layout or bind an existing view. Each factory without a
 * component argument forwards to its deprecated overload with DataBindingUtil's default component,
 * and those overloads call into ViewDataBinding with R.layout.fragment_interact.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;

public abstract class FragmentInteractBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final View vDivider;

  /**
   * The local field count goes straight to ViewDataBinding; the two view references are set once
   * here and never reassigned.
   */
  protected FragmentInteractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvComment, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvComment = rvComment;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractBinding>inflateInternal(inflater, R.layout.fragment_interact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentInteractBinding>inflateInternal(inflater, R.layout.fragment_interact, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentInteractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteractBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInteractBinding)bind(component, view, R.layout.fragment_interact);
  }
}
