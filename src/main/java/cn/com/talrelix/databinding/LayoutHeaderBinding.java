/*
 * Declares the binding for R.layout.layout_header. It exposes eight views of that layout as final
 * fields and three bindable variables, a Context, a Typeface and a SkinViewModel, whose setters
 * are abstract and must be implemented by a concrete subclass. The static inflate and bind methods
 * create the binding from the layout or attach it to an existing view, using the default
 * DataBindingComponent unless one is passed.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

public abstract class LayoutHeaderBinding extends ViewDataBinding {
  public final FrameLayout flTop;

  public final ImageView ivSearch;

  public final ImageView ivTopBar;

  public final LinearLayout llLocation;

  public final LinearLayout llMine;

  public final RelativeLayout rlSearch;

  public final View topHolder;

  public final TextView tvDistrict;

  @Bindable
  protected Context mCtx;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * The views arrive already located and cast; the base constructor records the component, the
   * root and how many observable slots the subclass tracks.
   */
  protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTop, ImageView ivSearch, ImageView ivTopBar, LinearLayout llLocation,
      LinearLayout llMine, RelativeLayout rlSearch, View topHolder, TextView tvDistrict) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.ivSearch = ivSearch;
    this.ivTopBar = ivTopBar;
    this.llLocation = llLocation;
    this.llMine = llMine;
    this.rlSearch = rlSearch;
    this.topHolder = topHolder;
    this.tvDistrict = tvDistrict;
  }

  /**
   * Abstract, so the subclass decides how a new context is stored and rebound; getCtx only returns
   * the field.
   */
  public abstract void setCtx(@Nullable Context ctx);

  @Nullable
  public Context getCtx() {
    return mCtx;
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

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_header and casts the binding that inflateInternal returns.
    return (LayoutHeaderBinding)ViewDataBinding.<LayoutHeaderBinding>inflateInternal(inflater, R.layout.layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return the header view detached from any parent.
    return (LayoutHeaderBinding)ViewDataBinding.<LayoutHeaderBinding>inflateInternal(inflater, R.layout.layout_header, null, false, component);
  }

  public static LayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an existing view of this layout.
    return (LayoutHeaderBinding)bind(component, view, R.layout.layout_header);
  }
}
