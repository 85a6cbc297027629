/*
 * Declares the view fields and bindable variables for the subject screen layout, and the static
 * entry points that create or attach its binding. The concrete subclass fills the seven view
 * fields through the constructor and implements the two abstract setters. The getters only return
 * what those setters stored. inflate builds the view tree from R.layout.news_activity_subject,
 * while bind wraps a view already inflated from that layout.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsActivitySubjectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View topHolder;

  @NonNull
  public final TextView tvSubjectTitle;

  /**
   * Written by the subclass setters and read in its executeBindings; the Bindable mark lets
   * notifyPropertyChanged report changes to both variables.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  protected NewsActivitySubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivMore, ImageView ivTopBar, LinearLayout llTop,
      RelativeLayout rlTop, View topHolder, TextView tvSubjectTitle) {
    // _localFieldCount is the number of observables the binding may watch; the subclass passes 1
    // for the skin LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivMore = ivMore;
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.topHolder = topHolder;
    this.tvSubjectTitle = tvSubjectTitle;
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

  @NonNull
  public static NewsActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads delegate with the default DataBindingComponent taken from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsActivitySubjectBinding>inflateInternal(inflater, R.layout.news_activity_subject, root, attachToRoot, component);
  }

  @NonNull
  public static NewsActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached.
    return ViewDataBinding.<NewsActivitySubjectBinding>inflateInternal(inflater, R.layout.news_activity_subject, null, false, component);
  }

  public static NewsActivitySubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsActivitySubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from news_activity_subject, since the lookup is made
    // by that layout id.
    return (NewsActivitySubjectBinding)bind(component, view, R.layout.news_activity_subject);
  }
}
