/*
 * Declares the binding for a topic block that holds a banner, a divider and a container layout,
 * with the skin model and the font as bindable values. The setters are left to a subclass, and the
 * static inflate and bind methods all resolve to the news_item_zhuanti layout.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.youth.banner.Banner;

public abstract class NewsItemZhuantiBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llZhuanti;

  /**
   * Only the skin model and the font are bindable; nothing in this binding fills the banner's
   * content.
   */
  @Bindable
  protected com.calbedor.library.skin.SkinViewModel mSkinViewModel;

  @Bindable
  protected android.graphics.Typeface mFont;

  /**
   * The subclass passes slot 0 for llZhuanti, so the container is the layout root.
   */
  protected NewsItemZhuantiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, View divider, LinearLayout llZhuanti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.divider = divider;
    this.llZhuanti = llZhuanti;
  }

  public abstract void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel skinViewModel);

  public abstract void setFont(@Nullable android.graphics.Typeface font);

  @Nullable
  public com.calbedor.library.skin.SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @Nullable
  public android.graphics.Typeface getFont() {
    return mFont;
  }

  @NonNull
  public static NewsItemZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate and bind path passes the news_item_zhuanti layout id, which selects this
    // binding type.
    return ViewDataBinding.<NewsItemZhuantiBinding>inflateInternal(inflater, R.layout.news_item_zhuanti, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemZhuantiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemZhuantiBinding>inflateInternal(inflater, R.layout.news_item_zhuanti, null, false, component);
  }

  @NonNull
  public static NewsItemZhuantiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemZhuantiBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemZhuantiBinding)bind(component, view, R.layout.news_item_zhuanti);
  }
}
