/*
 * Declares the binding for the fragment_convenience layout. It exposes the included header
 * binding, the SmartRefreshLayout and the RecyclerView, plus three bindable variables: typeface,
 * skin view model and context. A subclass implements the setters. The constructor registers the
 * header as a contained binding, so this binding can push values into it and run its bindings. The
 * static inflate and bind methods create or attach an instance, using the default component when
 * none is given.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.library.skin.SkinViewModel;

public abstract class FragmentConvenienceBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout_header, not a plain view; values reach the header
   * through its own setters.
   */
  @NonNull
  public final LayoutHeaderBinding flTop;

  @NonNull
  public final SmartRefreshLayout ptr;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * The implementation passes this context on to the header binding.
   */
  @Bindable
  protected Context mCtx;

  protected FragmentConvenienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding flTop, SmartRefreshLayout ptr, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    // Registering the header as contained makes this binding its parent, so rebind requests from
    // the header go through this binding.
    setContainedBinding(this.flTop);
    this.ptr = ptr;
    this.rv = rv;
  }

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
   * Implementations store the value in mCtx, and getCtx returns what was stored last.
   */
  public abstract void setCtx(@Nullable Context ctx);

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  @NonNull
  public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the root is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_convenience and wires its views, including the header include,
    // into this binding type.
    return ViewDataBinding.<FragmentConvenienceBinding>inflateInternal(inflater, R.layout.fragment_convenience, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConvenienceBinding>inflateInternal(inflater, R.layout.fragment_convenience, null, false, component);
  }

  public static FragmentConvenienceBinding bind(@NonNull View view) {
    // The view must come from fragment_convenience, because the lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConvenienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout, and the cast narrows the
    // result.
    return (FragmentConvenienceBinding)bind(component, view, R.layout.fragment_convenience);
  }
}
