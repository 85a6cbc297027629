/*
 * Declares the binding for a news row with a logo, a title and a description. It holds references
 * to five views and four bindable values and leaves the setters to a subclass. Its static inflate
 * and bind methods all resolve to the news_item_wechat layout.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

public abstract class NewsItemWechatBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * These bindable values are assigned by the subclass setters; each getter below returns null
   * until the matching setter has run.
   */
  @Bindable
  protected com.calbedor.library.skin.SkinViewModel mSkinViewModel;

  @Bindable
  protected android.graphics.Typeface mFont;

  @Bindable
  protected News mNews;

  @Bindable
  protected Context mCtx;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks; the
   * views arrive already located in the layout.
   */
  protected NewsItemWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View holder, ImageView ivLogo, TextView tvDesc, TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.holder = holder;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvNewsTitle = tvNewsTitle;
  }

  public abstract void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel skinViewModel);

  public abstract void setFont(@Nullable android.graphics.Typeface font);

  public abstract void setNews(@Nullable News news);

  public abstract void setCtx(@Nullable Context ctx);

  @Nullable
  public com.calbedor.library.skin.SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @Nullable
  public android.graphics.Typeface getFont() {
    return mFont;
  }

  @Nullable
  public News getNews() {
    return mNews;
  }

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  @NonNull
  public static NewsItemWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; as with LayoutInflater, the new view is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is untyped here; the layout id decides which binding type is
    // produced.
    return ViewDataBinding.<NewsItemWechatBinding>inflateInternal(inflater, R.layout.news_item_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<NewsItemWechatBinding>inflateInternal(inflater, R.layout.news_item_wechat, null, false, component);
  }

  @NonNull
  public static NewsItemWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_item_wechat layout; the result is cast to this type.
    return (NewsItemWechatBinding)bind(component, view, R.layout.news_item_wechat);
  }
}
