/*
 * Binds fragment_convenience. Each setter ORs in its own dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock and tests them against masks that include the
 * invalidate bit 0x20. It forwards context, font and skin view model to the included header. It
 * also builds a background key from the skin view model's LiveData and applies it to the root and
 * the refresh layout. The header is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.com.talrelix.R;

public class FragmentConvenienceBindingImpl extends FragmentConvenienceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots: 0 the root ConstraintLayout, 1 the refresh layout found by
    // tag, 2 the header include, and 3 the RecyclerView.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The view in slot 0 contains one include of layout_header, and its binding goes into slot 2.
    sIncludes.setIncludes(0, 
          new String[] {"layout_header"},
          new int[] {2},
          new int[] {R.layout.layout_header});
    sViewsWithIds = new SparseIntArray();
    // rv is found by R.id.rv rather than by a tag, and is stored in slot 3.
    sViewsWithIds.put(R.id.rv, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // background skin key applied last time, handed to the adapter as the old value
  private java.lang.String mOldBgColorSkin;

  public FragmentConvenienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentConvenienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed: 0 is the header binding and 1 is the skin LiveData, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (cn.com.talrelix.databinding.LayoutHeaderBinding) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ptr.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask in executeBindings (0x2a, 0x30, 0x24, 0x28), so a full pass pushes
        // all three values to the header and recomputes the background.
        mDirtyFlags = 0x20L;
    }
    // The header is invalidated too, so its own views rebind and not just the values passed to it.
    flTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, because executeBindings runs the header.
    if (flTop.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These are the ids each setter passes to notifyPropertyChanged: 6 font, 13 skin view model, 5
    // context. Any other id returns false.
    if (6 == variableId) {
      setFont((android.graphics.Typeface) variable);
    }
    else if (13 == variableId) {
      setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
    }
    else if (5 == variableId) {
      setCtx((android.content.Context) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFont(@Nullable android.graphics.Typeface Font) {
    this.mFont = Font;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
    this.mSkinViewModel = SkinViewModel;
    synchronized(this) {
      // Bit 0x8 feeds two masks: 0x28 forwards the model to the header, and 0x2a recomputes the
      // background key from the model's skin LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setCtx(@Nullable android.content.Context Ctx) {
    this.mCtx = Ctx;
    synchronized(this) {
      // Bit 0x10 is tested only by mask 0x30, which passes the context to the header.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the header's LiveData observations follow the same lifecycle owner as this
    // binding.
    flTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFlTop((cn.com.talrelix.databinding.LayoutHeaderBinding) object, fieldId);
      case 1 :
        return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFlTop(cn.com.talrelix.databinding.LayoutHeaderBinding FlTop, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // A header change with field id 0 sets bit 0x1. Returning true tells the base
                // class to schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Runs when the observed skin LiveData emits. Bit 0x2 is in mask 0x2a, so the
                // background is recomputed from the new value.
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.Typeface font = mFont;
    com.calbedor.library.skin.SkinViewModel vm = mSkinViewModel;
    android.content.Context ctx = mCtx;
    java.lang.String vmSkinValue = null;
    java.lang.String bgColorSkin = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmSkin = null;

    // This runs on a full invalidation, a new skin view model or a new skin value.
    if ((0x2aL & dirtyFlags) != 0) {
          if (vm != null) {
            // read vm.skin
            vmSkin = vm.getSkin();
          }
          // Moves the local field 1 observation to the current LiveData and drops any earlier one.
          // Passing null leaves nothing observed.
          updateLiveDataRegistration(1, vmSkin);

        if(vmSkin != null) {
            vmSkinValue = vmSkin.getValue();
        }
        // The key is built by string concatenation: a skin value of "night" gives "bg_listnight".
        // If the model, its LiveData or the value is null, the key becomes "bg_listnull".
        bgColorSkin = "bg_list" + vmSkinValue;
    }
    if ((0x30L & dirtyFlags) != 0) {
      // Each header setter runs only when its own bit or 0x20 is set, so unchanged values are not
      // pushed again.
      flTop.setCtx(ctx);
    }
    if ((0x24L & dirtyFlags) != 0) {
      flTop.setFont(font);
    }
    if ((0x28L & dirtyFlags) != 0) {
      flTop.setSkinViewModel(vm);
    }
    if ((0x2aL & dirtyFlags) != 0) {
      // Both views get the same new key, with the key from the previous pass as the old value.
      // That old value is null on the first pass.
      com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, this.mOldBgColorSkin, bgColorSkin);
      com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.ptr, this.mOldBgColorSkin, bgColorSkin);
    }
    if ((0x2aL & dirtyFlags) != 0) {
      // Updated only after both adapter calls, so both views receive the same old key.
      this.mOldBgColorSkin = bgColorSkin;
    }
    // The header's bindings run last, after this pass has pushed the context, font and skin view
    // model into it.
    executeBindingsOn(flTop);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): flTop
      flag 1 (0x2L): skinViewModel.skin
      flag 2 (0x4L): font
      flag 3 (0x8L): skinViewModel
      flag 4 (0x10L): ctx
      flag 5 (0x20L): null
    flag mapping end*/
}
