/*
 * Declares the splash layout's typed view references and its two bindable variables, leaving the
 * setters abstract so a subclass can flag changes and rebind. The inflate overloads all go through
 * ViewDataBinding.inflateInternal with R.layout.activity_splash, and bind goes through
 * ViewDataBinding.bind with that same layout id. Overloads without a component fall back to
 * DataBindingUtil's default component. The views arrive through the protected constructor once the
 * layout has been mapped, so each public view field is fixed for the binding's life.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.splash.SplashActivity;
import cn.com.talrelix.splash.SplashViewModel;
import cn.com.talrelix.splash.widget.CountdownProgressView;

/**
 * Binding for activity_splash: the ad image ivAd, the video container flAd with vvAd, and the
 * countdown pbSplash with its label tvSkip. Clicks go to the splashActivity variable.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final CountdownProgressView pbSplash;

  @NonNull
  public final View topHolder;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final VideoView vvAd;

  /**
   * Read by getViewmodel and written by the subclass's setViewmodel, which also marks it changed.
   */
  @Bindable
  protected SplashViewModel mViewmodel;

  @Bindable
  protected SplashActivity mSplashActivity;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments arrive already cast
   * from the mapped layout and are kept here in the final fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, ImageView ivAd, CountdownProgressView pbSplash, View topHolder,
      TextView tvSkip, VideoView vvAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.pbSplash = pbSplash;
    this.topHolder = topHolder;
    this.tvSkip = tvSkip;
    this.vvAd = vvAd;
  }

  public abstract void setViewmodel(@Nullable SplashViewModel viewmodel);

  @Nullable
  public SplashViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setSplashActivity(@Nullable SplashActivity splashActivity);

  @Nullable
  public SplashActivity getSplashActivity() {
    return mSplashActivity;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on as given, without the default-component substitution that the
   * three-argument overload makes.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_splash, since
   * ViewDataBinding.bind picks the binding class by that layout id.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
