/*
 * Declares the hot news item layout's Banner and time TextView handles, its context, skin model
 * and font variables, and the factories that inflate or bind R.layout.news_item_hot. Overloads
 * without a component use the default binding component and delegate to the ones that take it, and
 * the abstract setters are supplied by the concrete subclass.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;
import com.youth.banner.Banner;

public abstract class NewsItemHotBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Time label; the subclass colours it from the skin model and sets its typeface from mFont.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Kept for getCtx only; the concrete setter neither marks it dirty nor triggers a rebind.
   */
  @Bindable
  protected Context mCtx;

  /**
   * Passed to the skin adapters together with fixed colour keys; null is passed through unchanged.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  protected NewsItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvTime = tvTime;
  }

  public abstract void setCtx(@Nullable Context ctx);

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  public abstract void setFont(@Nullable Typeface font);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  @NonNull
  public static NewsItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<NewsItemHotBinding>inflateInternal(inflater, R.layout.news_item_hot, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemHotBinding>inflateInternal(inflater, R.layout.news_item_hot, null, false, component);
  }

  @NonNull
  public static NewsItemHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_item_hot layout; the result is cast to this type.
    return (NewsItemHotBinding)bind(component, view, R.layout.news_item_hot);
  }
}
