/*
 * Declares the binding for the three-image news item layout. It exposes that layout's views as
 * final fields, among them three image views, and holds the same four bindable variables as the
 * single-image binding behind abstract setters and plain getters. Static inflate and bind
 * factories each resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.news_item_img_triple, using the default binding component when none is passed.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsItemImgTripleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView ivNewsImage1;

  @NonNull
  public final ImageView ivNewsImage2;

  @NonNull
  public final ImageView ivNewsImage3;

  @NonNull
  public final LinearLayout llTriple;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSrc;

  /**
   * Set only through the abstract setters; each getter returns the last stored value, or null
   * until one is set.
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
   * A subclass must pass the views in this order, because the constructor assigns them by
   * position.
   */
  protected NewsItemImgTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View holder, ImageView ivNewsImage1, ImageView ivNewsImage2,
      ImageView ivNewsImage3, LinearLayout llTriple, TextView tvNewsDate, TextView tvNewsTitle,
      TextView tvSrc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.holder = holder;
    this.ivNewsImage1 = ivNewsImage1;
    this.ivNewsImage2 = ivNewsImage2;
    this.ivNewsImage3 = ivNewsImage3;
    this.llTriple = llTriple;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSrc = tvSrc;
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
  public static NewsItemImgTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemImgTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag, as LayoutInflater.inflate does, and returns
    // the binding for the new root.
    return ViewDataBinding.<NewsItemImgTripleBinding>inflateInternal(inflater, R.layout.news_item_img_triple, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemImgTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemImgTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<NewsItemImgTripleBinding>inflateInternal(inflater, R.layout.news_item_img_triple, null, false, component);
  }

  @NonNull
  public static NewsItemImgTripleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemImgTripleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout instead of inflating a new one; the result
    // is cast to this type.
    return (NewsItemImgTripleBinding)bind(component, view, R.layout.news_item_img_triple);
  }
}
