/*
 * Gives typed access to the views of the mine_fragment_setting layout, among them a SwitchCompat
 * and three RelativeLayout views. It also declares four bindable variables: a MineSettingFragment
 * held as the clicker, a Typeface, a SkinViewModel and a MineSettingViewModel. Inflate and bind
 * pass through ViewDataBinding with that layout id, and the abstract setters leave storing
 * variables and updating views to the concrete subclass that comes back.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.mine.MineSettingFragment;
import cn.com.talrelix.mine.MineSettingViewModel;

import com.calbedor.library.skin.SkinViewModel;

public abstract class MineFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlFontSize;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwitchCompat scPush;

  @NonNull
  public final View topHolder;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvCacheCount;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvFontSize;

  @NonNull
  public final AppCompatTextView tvQrCode;

  /**
   * Holds a fragment rather than a view model, so the binding keeps a reference to that fragment
   * until setClicker is called with another value or null.
   */
  @Bindable
  protected MineSettingFragment mClicker;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  /**
   * Named mViewmodel with a lower-case m in model, so its accessors are setViewmodel and
   * getViewmodel, unlike setViewModel on the point screen binding.
   */
  @Bindable
  protected MineSettingViewModel mViewmodel;

  /**
   * Arguments must follow the field order. Swapping two AppCompatTextView or two RelativeLayout
   * arguments still compiles but binds the wrong views.
   */
  protected MineFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBar, LinearLayout llTop, TextView mainTitleTxt, RelativeLayout rlClear,
      RelativeLayout rlFontSize, RelativeLayout rlTop, SwitchCompat scPush, View topHolder,
      AppCompatTextView tvAboutUs, AppCompatTextView tvCacheCount, AppCompatTextView tvClear,
      AppCompatTextView tvFontSize, AppCompatTextView tvQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.mainTitleTxt = mainTitleTxt;
    this.rlClear = rlClear;
    this.rlFontSize = rlFontSize;
    this.rlTop = rlTop;
    this.scPush = scPush;
    this.topHolder = topHolder;
    this.tvAboutUs = tvAboutUs;
    this.tvCacheCount = tvCacheCount;
    this.tvClear = tvClear;
    this.tvFontSize = tvFontSize;
    this.tvQrCode = tvQrCode;
  }

  /**
   * Abstract like the other setters, so the subclass stores the fragment; getClicker returns null
   * until a value is set.
   */
  public abstract void setClicker(@Nullable MineSettingFragment Clicker);

  @Nullable
  public MineSettingFragment getClicker() {
    return mClicker;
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

  public abstract void setViewmodel(@Nullable MineSettingViewModel Viewmodel);

  @Nullable
  public MineSettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.mine_fragment_setting, and attachToRoot decides whether
    // root receives the new tree.
    return ViewDataBinding.<MineFragmentSettingBinding>inflateInternal(inflater, R.layout.mine_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view is detached and must be
    // added by the caller.
    return ViewDataBinding.<MineFragmentSettingBinding>inflateInternal(inflater, R.layout.mine_fragment_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from mine_fragment_setting, using the default component, instead
   * of inflating a new tree.
   */
  public static MineFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (MineFragmentSettingBinding)bind(component, view, R.layout.mine_fragment_setting);
  }
}
