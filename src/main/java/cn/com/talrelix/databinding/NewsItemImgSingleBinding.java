/*
 * Declares the binding for the single-image news item layout. It exposes that layout's views as
 * final fields and keeps four bindable variables (font, skin model, news item and context) behind
 * abstract setters and plain getters. It also offers static inflate and bind factories.
 * NewsItemImgSingleBindingImpl supplies the setters and the rebinding logic. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.news_item_img_single, using the default
 * binding component unless one is given.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsItemImgSingleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView imgSingle;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSrc;

  @NonNull
  public final TextView tvTag;

  /**
   * Written only by the subclass setters; each getter returns the last value set, or null before
   * any set.
   */
  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected News mNews;

  @Bindable
  protected Context mCtx;

  /**
   * The view parameters must arrive in this exact order, because the subclass builds them by
   * casting fixed slots of its bindings array.
   */
  protected NewsItemImgSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View holder, ImageView imgSingle, RelativeLayout rlTag, Space space,
      TextView tvNewsDate, TextView tvNewsTitle, TextView tvSrc, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.holder = holder;
    this.imgSingle = imgSingle;
    this.rlTag = rlTag;
    this.space = space;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSrc = tvSrc;
    this.tvTag = tvTag;
  }

  public abstract void setFont(@Nullable Typeface font);

  public Typeface getFont() {
    return mFont;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  public abstract void setNews(@Nullable News news);

  public News getNews() {
    return mNews;
  }

  public abstract void setCtx(@Nullable Context ctx);

  public Context getCtx() {
    return mCtx;
  }

  @NonNull
  public static NewsItemImgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers that pass none share the same one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemImgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag, as LayoutInflater does, then
    // builds the binding for the inflated root.
    return ViewDataBinding.<NewsItemImgSingleBinding>inflateInternal(inflater, R.layout.news_item_img_single, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemImgSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemImgSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is inflated without layout params from a container.
    return ViewDataBinding.<NewsItemImgSingleBinding>inflateInternal(inflater, R.layout.news_item_img_single, null, false, component);
  }

  @NonNull
  public static NewsItemImgSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemImgSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout rather than inflating a new one; the
    // result is cast to this type.
    return (NewsItemImgSingleBinding)bind(component, view, R.layout.news_item_img_single);
  }
}
