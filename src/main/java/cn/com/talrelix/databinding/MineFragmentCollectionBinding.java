/*
 * Declares the typed binding for the mine_fragment_collection layout: public final fields for its
 * views, bindable skin view model and typeface fields, and static factories. Subclasses implement
 * the two setters. The inflate and bind factories all end in ViewDataBinding's inflateInternal or
 * bind with that layout id, using the default binding component unless a component is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calbedor.library.skin.SkinViewModel;

public abstract class MineFragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flListRoot;

  @NonNull
  public final ImageView ivTopBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView mainTitleTxt;

  @NonNull
  public final SmartRefreshLayout ptr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View topHolder;

  /**
   * The field is protected so the subclass setter can assign it. The getter below returns the last
   * value set, which may be null.
   */
  @Bindable
  protected SkinViewModel mSkinViewModel;

  @Bindable
  protected Typeface mFont;

  /**
   * Only stores the view references. The subclass constructor decides which mapped slot fills each
   * parameter and how many observable fields exist.
   */
  protected MineFragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flListRoot, ImageView ivTopBar, LinearLayout llTop, TextView mainTitleTxt,
      SmartRefreshLayout ptr, RecyclerView recyclerView, RelativeLayout rlTop, View topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flListRoot = flListRoot;
    this.ivTopBar = ivTopBar;
    this.llTop = llTop;
    this.mainTitleTxt = mainTitleTxt;
    this.ptr = ptr;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.topHolder = topHolder;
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

  /**
   * Delegates to the component-taking overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static MineFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentCollectionBinding>inflateInternal(inflater, R.layout.mine_fragment_collection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, as the component overload passes null and
   * false.
   */
  @NonNull
  public static MineFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentCollectionBinding>inflateInternal(inflater, R.layout.mine_fragment_collection, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast relies on the view coming from the
   * mine_fragment_collection layout.
   */
  public static MineFragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentCollectionBinding)bind(component, view, R.layout.mine_fragment_collection);
  }
}
