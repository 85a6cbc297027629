/*
 * Holds final references to the fragment_register layout's views and three bindable variables: a
 * skin view model, a typeface and a RegisterFragment named clicker. Static inflate and bind
 * methods create the binding from R.layout.fragment_register, using either the default component
 * or one passed in. The setters are abstract, so a subclass decides how each change reaches the
 * views. Unlike the politics binding, the constructor registers no contained binding.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import cn.com.talrelix.account.RegisterFragment;

import com.calbedor.library.skin.SkinViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnVerificationCode;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View topHolder;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * These three fields are read by the getters below and written only through the subclass's
   * setters.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  @Bindable
  protected RegisterFragment mClicker;

  /**
   * Each view argument is assigned to a final field in the order given, so the references are
   * fixed for the life of this binding.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, Button btnVerificationCode, CheckBox cb, EditText etEmail, EditText etName,
      EditText etPhone, EditText etPwd, EditText etVerificationCode, ImageView ivBack,
      LinearLayout llTop, RelativeLayout rlBack, RelativeLayout rlTop, View topHolder,
      TextView tvProtocol, TextView tvTitle) {
    // _localFieldCount is passed straight to ViewDataBinding; this constructor itself observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnVerificationCode = btnVerificationCode;
    this.cb = cb;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.rlBack = rlBack;
    this.rlTop = rlTop;
    this.topHolder = topHolder;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel SkinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  public abstract void setFont(@Nullable Typeface Font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  /**
   * The clicker is typed as RegisterFragment, so only that fragment class can be bound to this
   * variable.
   */
  public abstract void setClicker(@Nullable RegisterFragment Clicker);

  @Nullable
  public RegisterFragment getClicker() {
    return mClicker;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_register; attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, ending in an inflate call that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_register, because the cast to FragmentRegisterBinding
    // depends on that layout id.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
