/*
 * Declares the binding for the convenience_section layout. It holds the one section TextView and
 * two bindable variables, a typeface and a skin view model, whose setters a subclass implements.
 * The static inflate and bind methods create or attach an instance for that layout, and use the
 * default binding component when none is passed.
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

import com.calbedor.library.skin.SkinViewModel;

public abstract class ConvenienceSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSection;

  /**
   * Read back by getFont; implementations write it inside setFont.
   */
  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  protected ConvenienceSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSection = tvSection;
  }

  /**
   * Implementations store the value in mFont, and getFont returns whatever was stored last.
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

  @NonNull
  public static ConvenienceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the new root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConvenienceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.convenience_section and wires the resulting views into a
    // binding of this type.
    return ViewDataBinding.<ConvenienceSectionBinding>inflateInternal(inflater, R.layout.convenience_section, root, attachToRoot, component);
  }

  @NonNull
  public static ConvenienceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConvenienceSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConvenienceSectionBinding>inflateInternal(inflater, R.layout.convenience_section, null, false, component);
  }

  public static ConvenienceSectionBinding bind(@NonNull View view) {
    // The view must have been inflated from convenience_section, because the delegated call looks
    // up the binding for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConvenienceSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this view and layout id, and the cast narrows it to this
    // type.
    return (ConvenienceSectionBinding)bind(component, view, R.layout.convenience_section);
  }
}
