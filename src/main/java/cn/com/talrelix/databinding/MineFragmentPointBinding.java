/*
 * Holds typed references to the views of the mine_fragment_point layout and to three bindable
 * variables: a Typeface, a SkinViewModel and a MinePointViewModel. Each static inflate and bind
 * method ends in ViewDataBinding, which builds or wraps the view tree for
 * R.layout.mine_fragment_point and returns an instance of a concrete subclass, because this class
 * is abstract. That subclass passes every view to the constructor here. The setters are abstract,
 * so storing a variable and refreshing the views happen in the subclass, while the getters here
 * only read the protected fields it writes.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.mine.MinePointViewModel;

import com.calbedor.library.skin.SkinViewModel;

public abstract class MineFragmentPointBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final: it is set once in the constructor and keeps pointing
   * at the same view for the life of this binding.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final View topHolder;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLimitCollection;

  @NonNull
  public final AppCompatTextView tvLimitComment;

  @NonNull
  public final AppCompatTextView tvLimitLike;

  @NonNull
  public final AppCompatTextView tvLimitLogin;

  @NonNull
  public final AppCompatTextView tvLimitReadLive;

  @NonNull
  public final AppCompatTextView tvLimitReadNews;

  @NonNull
  public final AppCompatTextView tvLimitReadPaper;

  @NonNull
  public final AppCompatTextView tvLimitReadSubject;

  @NonNull
  public final AppCompatTextView tvLimitRegister;

  @NonNull
  public final AppCompatTextView tvLimitShare;

  @NonNull
  public final AppCompatTextView tvLimitSubscribe;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final TextView tvPointRule;

  @NonNull
  public final TextView tvPointTotal;

  @NonNull
  public final AppCompatTextView tvReadLive;

  @NonNull
  public final AppCompatTextView tvReadNews;

  @NonNull
  public final AppCompatTextView tvReadPaper;

  @NonNull
  public final AppCompatTextView tvReadSubject;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvTitleCollection;

  @NonNull
  public final AppCompatTextView tvTitleComment;

  @NonNull
  public final AppCompatTextView tvTitleLike;

  @NonNull
  public final AppCompatTextView tvTitleLogin;

  @NonNull
  public final AppCompatTextView tvTitleReadLive;

  @NonNull
  public final AppCompatTextView tvTitleReadNews;

  @NonNull
  public final AppCompatTextView tvTitleReadPaper;

  @NonNull
  public final AppCompatTextView tvTitleReadSubject;

  @NonNull
  public final AppCompatTextView tvTitleRegister;

  @NonNull
  public final AppCompatTextView tvTitleShare;

  @NonNull
  public final AppCompatTextView tvTitleSubscribe;

  @NonNull
  public final AppCompatTextView tvTitleTodayTotal;

  @NonNull
  public final AppCompatTextView tvTodayTotal;

  /**
   * The three bindable fields start as null, and the getters below return whatever the subclass
   * setters last stored, so a getter called before its setter returns null.
   */
  @Bindable
  protected Typeface mFont;

  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected MinePointViewModel mViewModel;

  /**
   * Views arrive by position, in the same order as the fields. Most parameters share the type
   * AppCompatTextView, so swapping two arguments still compiles but points fields at the wrong
   * views.
   */
  protected MineFragmentPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivTopBar, LinearLayout llTop, TextView mainTitleTxt,
      RelativeLayout rlTop, ScrollView sv, View topHolder, AppCompatTextView tvCollection,
      AppCompatTextView tvComment, AppCompatTextView tvLike, AppCompatTextView tvLimitCollection,
      AppCompatTextView tvLimitComment, AppCompatTextView tvLimitLike,
      AppCompatTextView tvLimitLogin, AppCompatTextView tvLimitReadLive,
      AppCompatTextView tvLimitReadNews, AppCompatTextView tvLimitReadPaper,
      AppCompatTextView tvLimitReadSubject, AppCompatTextView tvLimitRegister,
      AppCompatTextView tvLimitShare, AppCompatTextView tvLimitSubscribe,
      AppCompatTextView tvLogin, TextView tvPointRule, TextView tvPointTotal,
      AppCompatTextView tvReadLive, AppCompatTextView tvReadNews, AppCompatTextView tvReadPaper,
      AppCompatTextView tvReadSubject, AppCompatTextView tvRegister, AppCompatTextView tvShare,
      AppCompatTextView tvSubscribe, AppCompatTextView tvTitleCollection,
      AppCompatTextView tvTitleComment, AppCompatTextView tvTitleLike,
      AppCompatTextView tvTitleLogin, AppCompatTextView tvTitleReadLive,
      AppCompatTextView tvTitleReadNews, AppCompatTextView tvTitleReadPaper,
      AppCompatTextView tvTitleReadSubject, AppCompatTextView tvTitleRegister,
      AppCompatTextView tvTitleShare, AppCompatTextView tvTitleSubscribe,
      AppCompatTextView tvTitleTodayTotal, AppCompatTextView tvTodayTotal) {
    // The base class must be set up before the fields are assigned, and _localFieldCount tells it
    // how many observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.mainTitleTxt = mainTitleTxt;
    this.rlTop = rlTop;
    this.sv = sv;
    this.topHolder = topHolder;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvLimitCollection = tvLimitCollection;
    this.tvLimitComment = tvLimitComment;
    this.tvLimitLike = tvLimitLike;
    this.tvLimitLogin = tvLimitLogin;
    this.tvLimitReadLive = tvLimitReadLive;
    this.tvLimitReadNews = tvLimitReadNews;
    this.tvLimitReadPaper = tvLimitReadPaper;
    this.tvLimitReadSubject = tvLimitReadSubject;
    this.tvLimitRegister = tvLimitRegister;
    this.tvLimitShare = tvLimitShare;
    this.tvLimitSubscribe = tvLimitSubscribe;
    this.tvLogin = tvLogin;
    this.tvPointRule = tvPointRule;
    this.tvPointTotal = tvPointTotal;
    this.tvReadLive = tvReadLive;
    this.tvReadNews = tvReadNews;
    this.tvReadPaper = tvReadPaper;
    this.tvReadSubject = tvReadSubject;
    this.tvRegister = tvRegister;
    this.tvShare = tvShare;
    this.tvSubscribe = tvSubscribe;
    this.tvTitleCollection = tvTitleCollection;
    this.tvTitleComment = tvTitleComment;
    this.tvTitleLike = tvTitleLike;
    this.tvTitleLogin = tvTitleLogin;
    this.tvTitleReadLive = tvTitleReadLive;
    this.tvTitleReadNews = tvTitleReadNews;
    this.tvTitleReadPaper = tvTitleReadPaper;
    this.tvTitleReadSubject = tvTitleReadSubject;
    this.tvTitleRegister = tvTitleRegister;
    this.tvTitleShare = tvTitleShare;
    this.tvTitleSubscribe = tvTitleSubscribe;
    this.tvTitleTodayTotal = tvTitleTodayTotal;
    this.tvTodayTotal = tvTodayTotal;
  }

  /**
   * Abstract, so the subclass stores the Typeface in mFont and decides which views react to it;
   * null is an accepted value.
   */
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

  public abstract void setViewModel(@Nullable MinePointViewModel ViewModel);

  @Nullable
  public MinePointViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component to the four-argument form. With attachToRoot true
   * the new tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static MineFragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_fragment_point and binds it; the layout id is fixed,
    // so this class only wraps that layout.
    return ViewDataBinding.<MineFragmentPointBinding>inflateInternal(inflater, R.layout.mine_fragment_point, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent supplies layout parameters to the root view, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static MineFragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached from any parent.
    return ViewDataBinding.<MineFragmentPointBinding>inflateInternal(inflater, R.layout.mine_fragment_point, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component;
   * the view should be the root of a mine_fragment_point tree.
   */
  public static MineFragmentPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type; it uses the
    // same layout id as inflate.
    return (MineFragmentPointBinding)bind(component, view, R.layout.mine_fragment_point);
  }
}
