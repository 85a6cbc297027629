/*
 * An abstract data-binding class for the activity_capture layout. It keeps the bindable
 * skinViewModel field that the implementation watches, and offers static inflate and bind
 * factories. Both factories use the default DataBindingComponent and name
 * R.layout.activity_capture, so DataBindingUtil returns the implementation class for that layout.
 */
package cn.com.talrelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinViewModel;

/**
 * Binding for activity_capture. Its only view is the root FrameLayout, whose background follows
 * the skin.
 */
public abstract class ActivityCaptureBinding extends ViewDataBinding {
  @Bindable
  protected SkinViewModel mSkinViewModel;

  protected ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

  @Nullable
  public SkinViewModel getSkinViewModel() {
    return mSkinViewModel;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent. The short form passes null
    // and false, so the caller attaches the root itself, for example through setContentView.
    return ViewDataBinding.<ActivityCaptureBinding>inflateInternal(inflater, R.layout.activity_capture, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_capture layout.
    return (ActivityCaptureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_capture);
  }
}
