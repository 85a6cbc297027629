/*
 * Declares the typed binding for the convenience_item layout: an image view, a text view and three
 * bindable variables (a Typeface, a SkinViewModel and a ConvenienceItem), whose setters a subclass
 * provides. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.convenience_item and cast the result to this type.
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
import cn.com.talrelix.convenience.entity.ConvenienceItem;

import com.calbedor.library.skin.SkinViewModel;

public abstract class ConvenienceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConvenience;

  @NonNull
  public final TextView tvConvenience;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected ConvenienceItem mConvenienceItem;

  /**
   * The subclass passes its observed-field count and the two views it resolved from the layout.
   */
  protected ConvenienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConvenience, TextView tvConvenience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConvenience = ivConvenience;
    this.tvConvenience = tvConvenience;
  }

  /**
   * Abstract setters leave dirty tracking and rebind scheduling to the implementation; getters
   * return the stored field, which may be null.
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

  public abstract void setConvenienceItem(@Nullable ConvenienceItem convenienceItem);

  @Nullable
  public ConvenienceItem getConvenienceItem() {
    return mConvenienceItem;
  }

  @NonNull
  public static ConvenienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConvenienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ConvenienceItemBinding>inflateInternal(inflater, R.layout.convenience_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConvenienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConvenienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ConvenienceItemBinding>inflateInternal(inflater, R.layout.convenience_item, null, false, component);
  }

  public static ConvenienceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConvenienceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from convenience_item.
    return (ConvenienceItemBinding)bind(component, view, R.layout.convenience_item);
  }
}
