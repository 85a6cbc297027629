/*
 * Declares the binding type for the fragment_paper layout. It exposes a FrameLayout container and
 * the binding of an included header layout, and holds three bindable variables (skin view model,
 * font and context) whose setters a subclass supplies. The static inflate and bind factories all
 * resolve to R.layout.fragment_paper through ViewDataBinding, using the default component when
 * none is given.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

public abstract class FragmentPaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Binding of the included header layout rather than a view; the header's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutHeaderBinding flTop;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  /**
   * Like the skin model and font, this context stays null until its setter runs, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected Context mCtx;

  protected FragmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutHeaderBinding flTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flTop = flTop;
    // Registers the header binding as contained in this one, so the base class tracks it together
    // with this binding.
    setContainedBinding(this.flTop);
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

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaperBinding>inflateInternal(inflater, R.layout.fragment_paper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached and no container layout params
    // are applied.
    return ViewDataBinding.<FragmentPaperBinding>inflateInternal(inflater, R.layout.fragment_paper, null, false, component);
  }

  public static FragmentPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_paper.
    return (FragmentPaperBinding)bind(component, view, R.layout.fragment_paper);
  }
}
