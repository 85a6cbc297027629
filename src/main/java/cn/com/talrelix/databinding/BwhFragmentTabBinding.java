/*
 * Declares the typed handle for the bwh_fragment_tab layout, holding an included header binding,
 * the mi view and a ViewPager as public final fields. Three inputs (a skin view model, a font and
 * a Context) sit in @Bindable fields with direct getters and abstract setters left to a subclass.
 * Every inflate and bind overload resolves to the same layout resource.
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
import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BwhFragmentTabBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding flTop;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The getters return these fields as stored; they stay null until a setter assigns them.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected Context mCtx;

  /**
   * flTop is a binding object for the included header, not a view; the header's views are reached
   * through it.
   */
  protected BwhFragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding flTop, MagicIndicator mi, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    // Registers the header binding as contained by this one, so the header is bound as part of
    // this binding's passes rather than scheduling its own.
    setContainedBinding(this.flTop);
    this.mi = mi;
    this.viewPager = viewPager;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  public abstract void setFont(@Nullable Typeface font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  public abstract void setCtx(@Nullable Context ctx);

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  /**
   * When attachToRoot is true the new view is added to root; otherwise root, if non-null, only
   * supplies layout parameters.
   */
  @NonNull
  public static BwhFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BwhFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BwhFragmentTabBinding>inflateInternal(inflater, R.layout.bwh_fragment_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is unattached.
   */
  @NonNull
  public static BwhFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BwhFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BwhFragmentTabBinding>inflateInternal(inflater, R.layout.bwh_fragment_tab, null, false, component);
  }

  /**
   * Binds to a view already inflated from bwh_fragment_tab instead of inflating a new one.
   */
  public static BwhFragmentTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BwhFragmentTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (BwhFragmentTabBinding)bind(component, view, R.layout.bwh_fragment_tab);
  }
}
