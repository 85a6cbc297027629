/*
 * Declares the banner item layout's typed Banner handle, its bindable news list and the static
 * factories that inflate or bind R.layout.news_item_banner. Overloads without a component fetch
 * the default binding component and delegate to the ones that take it; setList is abstract and
 * left to the concrete subclass.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.youth.banner.Banner;

import java.util.List;

public abstract class NewsItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * News items shown by the banner; null until a list is set.
   */
  @Bindable
  protected List<News> mList;

  /**
   * The concrete class passes 0 for _localFieldCount, as it observes nothing.
   */
  protected NewsItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setList(@Nullable List<News> list);

  @Nullable
  public List<News> getList() {
    return mList;
  }

  @NonNull
  public static NewsItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemBannerBinding>inflateInternal(inflater, R.layout.news_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewsItemBannerBinding>inflateInternal(inflater, R.layout.news_item_banner, null, false, component);
  }

  @NonNull
  public static NewsItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_item_banner layout; the result is cast to this type.
    return (NewsItemBannerBinding)bind(component, view, R.layout.news_item_banner);
  }
}
