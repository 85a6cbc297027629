/*
 * Declares the typed binding for the mine screen layout: one public view field per referenced
 * view, plus three bindable variables (a skin model, a typeface and a mine fragment used as click
 * target). A concrete subclass implements the abstract setters and fills the view fields through
 * the protected constructor. Static inflate and bind methods either inflate R.layout.fragment_mine
 * or wrap an existing view, using the default binding component unless one is supplied.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.talrelix.R;
import cn.com.talrelix.mine.MineFragment;

public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {

    /**
     * View fields are set once in the constructor and never reassigned.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivAvatar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivTopBar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llCollection;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llComment;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llConcern;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llPoint;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llTop;
    @androidx.annotation.NonNull
    public final android.widget.TextView mainTitleTxt;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rlTop;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat scNight;
    @androidx.annotation.NonNull
    public final android.view.View topHolder;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExposure;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFeedback;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacy;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProtocol;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetting;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShare;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvVersion;
  /**
   * Written by the subclass setters and returned unchanged by the getters below; each stays null
   * until its setter is called.
   */
  @androidx.databinding.Bindable
  protected com.calbedor.library.skin.SkinViewModel mSkinViewModel;
  @androidx.databinding.Bindable
  protected android.graphics.Typeface mFont;
  @androidx.databinding.Bindable
  protected MineFragment mClicker;

  /**
   * Passes the local field count on to the base class and stores each view argument in the
   * same-named field, without any null checks here.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar, android.widget.ImageView ivTopBar, android.widget.LinearLayout llCollection,
      android.widget.LinearLayout llComment, android.widget.LinearLayout llConcern, android.widget.LinearLayout llPoint,
      android.widget.LinearLayout llTop, android.widget.TextView mainTitleTxt, android.widget.RelativeLayout rlTop,
      androidx.appcompat.widget.SwitchCompat scNight, android.view.View topHolder,
      androidx.appcompat.widget.AppCompatTextView tvExposure,
      androidx.appcompat.widget.AppCompatTextView tvFeedback, android.widget.TextView tvName,
      androidx.appcompat.widget.AppCompatTextView tvPrivacy,
      androidx.appcompat.widget.AppCompatTextView tvProtocol,
      androidx.appcompat.widget.AppCompatTextView tvSetting, androidx.appcompat.widget.AppCompatTextView tvShare,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivTopBar = ivTopBar;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llConcern = llConcern;
    this.llPoint = llPoint;
    this.llTop = llTop;
    this.mainTitleTxt = mainTitleTxt;
    this.rlTop = rlTop;
    this.scNight = scNight;
    this.topHolder = topHolder;
    this.tvExposure = tvExposure;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvVersion = tvVersion;
  }

  /**
   * Implemented by a subclass, which stores the value in mSkinViewModel; until then
   * getSkinViewModel returns null.
   */
  public abstract void setSkinViewModel(@androidx.annotation.Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel);

  public com.calbedor.library.skin.SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  /**
   * Implemented by a subclass, which stores the typeface in mFont.
   */
  public abstract void setFont(@androidx.annotation.Nullable android.graphics.Typeface Font);

  public android.graphics.Typeface getFont() {
    return mFont;
  }

  /**
   * Implemented by a subclass, which stores the fragment in mClicker.
   */
  public abstract void setClicker(@androidx.annotation.Nullable MineFragment Clicker);

  public MineFragment getClicker() {
    return mClicker;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @androidx.annotation.NonNull
  public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Inflates R.layout.fragment_mine under root, attaching only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default component, for inflation without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static FragmentMineBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
