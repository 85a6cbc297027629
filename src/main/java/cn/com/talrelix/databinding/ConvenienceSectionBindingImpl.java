/*
 * Colors the section TextView of convenience_section from the skin view model. setSkinViewModel
 * sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits under the
 * object's lock and calls the skin adapter with the fixed key "tv_normal_black". The typeface is
 * stored but executeBindings does not read it. No observable fields are registered, so
 * onFieldChange handles nothing.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConvenienceSectionBindingImpl extends ConvenienceSectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no views found by id, so mapBindings finds both views by
    // their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ConvenienceSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: index 0 holds the root LinearLayout and index 1 holds
    // the section TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ConvenienceSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the binding markers now that both views are held in fields.
    this.mboundView0.setTag(null);
    this.tvSection.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit 0x4. The executeBindings mask 0x6 covers it, so the next
        // pass reapplies the text color even when no variable changed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the id that setSkinViewModel passes to notifyPropertyChanged. Any id other than 6 or
    // 13 returns false.
    if (6 == variableId) {
      setFont((android.graphics.Typeface) variable);
    }
    else if (13 == variableId) {
      setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFont(@Nullable android.graphics.Typeface Font) {
    // Stores the typeface without touching mDirtyFlags or requesting a rebind.
    this.mFont = Font;
  }
  @Override
  public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
    this.mSkinViewModel = SkinViewModel;
    synchronized(this) {
      // Bit 0x2 marks the skin view model. The lock matters because executeBindings reads and
      // clears the flags under the same monitor.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calbedor.library.skin.SkinViewModel vm = mSkinViewModel;
    // The mask is 0x2 (skin view model) or 0x4 (invalidate). For example, after only
    // setSkinViewModel, dirtyFlags is 0x2 and 0x6 & 0x2 = 0x2, so the color is applied with vm,
    // even when vm is null.
    if ((0x6L & dirtyFlags) != 0) {
      com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvSection, "tv_normal_black", vm);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): font
      flag 1 (0x2L): skinViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
