/*
 * Declares the hot news sub-item layout's title TextView handle, its skin model, font and news
 * variables, and the factories that inflate or bind R.layout.news_item_hot_sub. Overloads without
 * a component fetch the default binding component and delegate to the ones that take it. The
 * setters are abstract and left to a concrete subclass, and the getters return the protected
 * fields.
 */
package cn.com.talrelix.databinding;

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
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsItemHotSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  /**
   * The news entry for this item; null until set.
   */
  @Bindable
  protected News mNews;

  /**
   * Passes the observed-field count up to ViewDataBinding and keeps the title view handle.
   */
  protected NewsItemHotSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  public abstract void setFont(@Nullable Typeface font);

  public abstract void setNews(@Nullable News news);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static NewsItemHotSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemHotSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<NewsItemHotSubBinding>inflateInternal(inflater, R.layout.news_item_hot_sub, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemHotSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemHotSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewsItemHotSubBinding>inflateInternal(inflater, R.layout.news_item_hot_sub, null, false, component);
  }

  @NonNull
  public static NewsItemHotSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemHotSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_item_hot_sub layout; the result is cast to this type.
    return (NewsItemHotSubBinding)bind(component, view, R.layout.news_item_hot_sub);
  }
}
