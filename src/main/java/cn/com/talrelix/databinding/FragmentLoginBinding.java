/*
 * Declares the login screen binding, which holds public final references to fifteen views of
 * fragment_login. It also has bindable fields for a skin view model, a Typeface and a
 * LoginFragment click handler, plus static factories to inflate or bind the layout. Getters return
 * the fields as last assigned, while the setters are abstract and left to a concrete subclass.
 * Factories without a component argument forward to the deprecated overloads with
 * DataBindingUtil's default component.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.account.LoginFragment;

import com.calbedor.library.skin.SkinViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * Typed TextView rather than Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View topHolder;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvThirdParty;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected LoginFragment mClicker;

  /**
   * Parameters come in alphabetical order of field name and each is assigned to its matching field
   * once, so a subclass must pass views in exactly this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextView btnRegister, EditText etName, EditText etPwd, ImageView ivBack,
      LinearLayout llQq, LinearLayout llTop, LinearLayout llWechat, LinearLayout llWeibo,
      TextView mainTitleTxt, RelativeLayout rlBack, RelativeLayout rlTop, View topHolder,
      TextView tvForgetPwd, TextView tvThirdParty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.llQq = llQq;
    this.llTop = llTop;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.mainTitleTxt = mainTitleTxt;
    this.rlBack = rlBack;
    this.rlTop = rlTop;
    this.topHolder = topHolder;
    this.tvForgetPwd = tvForgetPwd;
    this.tvThirdParty = tvThirdParty;
  }

  /**
   * No storage happens here; keeping and rebinding the value is up to the subclass.
   */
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

  public abstract void setClicker(@Nullable LoginFragment clicker);

  /**
   * Returns null until a clicker has been set.
   */
  @Nullable
  public LoginFragment getClicker() {
    return mClicker;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_login rather than inflating a new one.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
