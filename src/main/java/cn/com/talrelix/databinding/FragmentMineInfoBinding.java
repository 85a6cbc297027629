/*
 * Declares the binding type for the fragment_mine_info layout. It exposes the layout's views as
 * final fields and holds three bindable variables (skin view model, click handler and font) whose
 * setters a subclass must provide. It also offers static inflate and bind factories, each ending
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_mine_info. Callers inflate,
 * then set the three variables so the subclass can apply colors, typefaces and click listeners to
 * these views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.mine.MineInfoFragment;

import com.calbedor.library.skin.SkinViewModel;

public abstract class FragmentMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEndGender;

  @NonNull
  public final ImageView ivEndNickname;

  @NonNull
  public final ImageView ivEndSign;

  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View topHolder;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSign;

  /**
   * These three variables stay null until their setters run, so each getter below returns null
   * before the matching set.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected MineInfoFragment mClicker;

  @Bindable
  protected Typeface mFont;

  /**
   * Receives views the subclass has already located; the local field count tells the base class
   * how many observable fields this binding may register.
   */
  protected FragmentMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout, ImageView ivAvatar, ImageView ivEndGender, ImageView ivEndNickname,
      ImageView ivEndSign, ImageView ivTopBar, LinearLayout llTop, RelativeLayout rlTop,
      View topHolder, AppCompatTextView tvGender, AppCompatTextView tvNickname,
      AppCompatTextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.ivEndGender = ivEndGender;
    this.ivEndNickname = ivEndNickname;
    this.ivEndSign = ivEndSign;
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.topHolder = topHolder;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
  }

  /**
   * Implementations store the value and schedule a rebind; the getter just returns the stored
   * field.
   */
  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  public abstract void setClicker(@Nullable MineInfoFragment clicker);

  @Nullable
  public MineInfoFragment getClicker() {
    return mClicker;
  }

  public abstract void setFont(@Nullable Typeface font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back unattached and no container layout params are
   * applied.
   */
  @NonNull
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineInfoBinding>inflateInternal(inflater, R.layout.fragment_mine_info, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_mine_info, using the default
   * component.
   */
  public static FragmentMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineInfoBinding)bind(component, view, R.layout.fragment_mine_info);
  }
}
