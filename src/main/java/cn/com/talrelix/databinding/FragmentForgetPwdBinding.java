/*
 * Declares the binding for the fragment_forget_pwd layout. It holds the screen's views: phone,
 * verification-code and password inputs, two buttons, the back icon and its container, the title,
 * and the top bar layouts. It also holds three bindable variables: a skin view model, a typeface
 * and a ForgetPwdFragment stored as the clicker. Subclasses implement the setters, and the getters
 * return what was stored. The static inflate and bind methods create or attach an instance for
 * this layout, using the default binding component when none is given.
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
import cn.com.talrelix.account.ForgetPwdFragment;

import com.calbedor.library.skin.SkinViewModel;

public abstract class FragmentForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnVerificationCode;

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

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View topHolder;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  /**
   * Holds the fragment instance itself. The binding keeps this reference until the clicker is set
   * again.
   */
  @Bindable
  protected ForgetPwdFragment mClicker;

  protected FragmentForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, Button btnVerificationCode, EditText etPhone, EditText etPwd,
      EditText etVerificationCode, ImageView ivBack, LinearLayout llTop, RelativeLayout rlBack,
      RelativeLayout rlTop, View topHolder, TextView tvTitle) {
    // Each view argument is stored unchanged in its matching public final field; the constructor
    // makes no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnVerificationCode = btnVerificationCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.rlBack = rlBack;
    this.rlTop = rlTop;
    this.topHolder = topHolder;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value in mSkinViewModel, and getSkinViewModel returns it.
   */
  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  /**
   * Implementations store the value in mFont, and getFont returns it.
   */
  public abstract void setFont(@Nullable Typeface font);

  @Nullable
  public Typeface getFont() {
    return mFont;
  }

  /**
   * Implementations store the fragment in mClicker, and getClicker returns the fragment stored
   * last.
   */
  public abstract void setClicker(@Nullable ForgetPwdFragment clicker);

  @Nullable
  public ForgetPwdFragment getClicker() {
    return mClicker;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the root is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_forget_pwd and wires its views into this binding type.
    return ViewDataBinding.<FragmentForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the binding's root has no parent.
    return ViewDataBinding.<FragmentForgetPwdBinding>inflateInternal(inflater, R.layout.fragment_forget_pwd, null, false, component);
  }

  public static FragmentForgetPwdBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_forget_pwd, because the delegated call looks
    // up that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id, and the cast narrows it to
    // this type.
    return (FragmentForgetPwdBinding)bind(component, view, R.layout.fragment_forget_pwd);
  }
}
