/*
 * Declares the fragment_politics layout's view fields, three bindable variables (font, skin view
 * model, context) and static factories that inflate or bind the layout. The setters are abstract,
 * so a subclass decides how a change reaches the views. The included header is exposed as flTop
 * and registered as a contained binding during construction.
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

public abstract class FragmentPoliticsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutHeaderBinding flTop;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Context mCtx;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many local observables the
   * subclass may watch by id.
   */
  protected FragmentPoliticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutHeaderBinding flTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flTop = flTop;
    // Registers flTop as a binding contained in this one, linking the included header to its
    // parent binding.
    setContainedBinding(this.flTop);
  }

  public abstract void setFont(@Nullable Typeface Font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel SkinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  public abstract void setCtx(@Nullable Context Ctx);

  @Nullable
  public Context getCtx() {
    return mCtx;
  }

  @NonNull
  public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_politics and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<FragmentPoliticsBinding>inflateInternal(inflater, R.layout.fragment_politics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoliticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentPoliticsBinding>inflateInternal(inflater, R.layout.fragment_politics, null, false, component);
  }

  @NonNull
  public static FragmentPoliticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoliticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_politics; the cast to FragmentPoliticsBinding
    // relies on that layout id.
    return (FragmentPoliticsBinding)bind(component, view, R.layout.fragment_politics);
  }
}
