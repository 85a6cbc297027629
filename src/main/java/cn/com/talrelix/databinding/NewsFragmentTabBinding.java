/*
 * Declares the typed view handles and bindable variables for the news tab layout, plus static
 * factories that inflate or bind R.layout.news_fragment_tab. The inflate and bind overloads
 * without a component fetch the default binding component and delegate to the overloads that take
 * one, which hand the layout id to the data-binding library. The setters are abstract and left to
 * the concrete subclass, which stores each value in its protected field for the getters to return.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;
import cn.com.talrelix.news.tab.NewsTabFragment;

import com.calbedor.library.skin.SkinViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class NewsFragmentTabBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout; the constructor registers it as a contained binding, so
   * the header takes part in this binding's rebind passes.
   */
  @NonNull
  public final LayoutHeaderBinding flTop;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Context mCtx;

  @Bindable
  protected Typeface mFont;

  /**
   * Fragment whose onClickSubscribe handles taps on rlSubscribe; while it is null that view has no
   * click listener.
   */
  @Bindable
  protected NewsTabFragment mHandlers;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the concrete class
   * passes 2, one for the header and one for the skin LiveData.
   */
  protected NewsFragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding flTop, MagicIndicator mi, RelativeLayout rlSubscribe, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    setContainedBinding(this.flTop);
    this.mi = mi;
    this.rlSubscribe = rlSubscribe;
    this.viewPager = viewPager;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  public abstract void setCtx(@Nullable Context ctx);

  public abstract void setFont(@Nullable Typeface font);

  public abstract void setHandlers(@Nullable NewsTabFragment handlers);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  @Nullable
  public NewsTabFragment getHandlers() {
    return mHandlers;
  }

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  @NonNull
  public static NewsFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, only when attachToRoot is true, becomes the parent of
    // the inflated view.
    return ViewDataBinding.<NewsFragmentTabBinding>inflateInternal(inflater, R.layout.news_fragment_tab, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<NewsFragmentTabBinding>inflateInternal(inflater, R.layout.news_fragment_tab, null, false, component);
  }

  @NonNull
  public static NewsFragmentTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a news_fragment_tab layout; the cast turns the library's
    // general binding into this type.
    return (NewsFragmentTabBinding)bind(component, view, R.layout.news_fragment_tab);
  }
}
