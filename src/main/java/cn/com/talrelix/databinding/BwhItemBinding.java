/*
 * Declares the typed binding for the bwh_item layout: four view references and three bindable
 * variables (a Typeface, a SkinViewModel and a Bwh entity), whose setters are left to a subclass.
 * The static inflate and bind methods go through ViewDataBinding with R.layout.bwh_item and return
 * the result cast to this type.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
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
import cn.com.talrelix.bwh.tab.entity.Bwh;

import com.calbedor.library.skin.SkinViewModel;

public abstract class BwhItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBwh;

  @NonNull
  public final TextView tvBwh;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribed;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Bwh mBwh;

  /**
   * The subclass passes the number of observable fields it tracks, along with the views it already
   * resolved from the layout.
   */
  protected BwhItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBwh, TextView tvBwh, TextView tvSubscribe, TextView tvSubscribed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBwh = ivBwh;
    this.tvBwh = tvBwh;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribed = tvSubscribed;
  }

  /**
   * Setters are abstract so the implementation can mark dirty bits and schedule a rebind; each
   * getter just returns the stored field, which may be null.
   */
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

  public abstract void setBwh(@Nullable Bwh bwh);

  @Nullable
  public Bwh getBwh() {
    return mBwh;
  }

  @NonNull
  public static BwhItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BwhItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BwhItemBinding>inflateInternal(inflater, R.layout.bwh_item, root, attachToRoot, component);
  }

  @NonNull
  public static BwhItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BwhItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<BwhItemBinding>inflateInternal(inflater, R.layout.bwh_item, null, false, component);
  }

  public static BwhItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BwhItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from bwh_item.
    return (BwhItemBinding)bind(component, view, R.layout.bwh_item);
  }
}
