/*
 * Keeps the root FrameLayout's background tied to the skin name held in skinViewModel's LiveData.
 * Changes arrive through setSkinViewModel or through the LiveData calling onFieldChange; each only
 * sets a dirty bit and requests a rebind. executeBindings later clears the bits, registers the
 * current LiveData, and passes the old and new "bg_list" names to SkinBindingAdapter.
 */
package cn.com.talrelix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.calbedor.library.skin.SkinBindingAdapter;
import com.calbedor.library.skin.SkinViewModel;

/**
 * Dirty bits: 0x1 skin value, 0x2 skinViewModel replaced, 0x4 full invalidate.
 */
public class ActivityCaptureBindingImpl extends ActivityCaptureBinding {

    @NonNull
    private final FrameLayout mboundView0;
    private String mOldBgListSkin;
    /**
     * Overwritten by invalidateAll in the constructor, which leaves only the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot, index 0 for the root, with no includes and no id-tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current skin even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags share this lock, so the swap-and-clear in
        // executeBindings cannot lose a bit set at the same time.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 13: skinViewModel
        if (13 == variableId) {
            // A value of any other type throws a ClassCastException here.
            setSkinViewModel((SkinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSkinViewModel(@Nullable SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the skin LiveData registered in executeBindings, and fieldId 0 means
        // its value changed; returning true asks the base class to rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any change recomputes the background.
        if ((dirtyFlags & 0x7L) != 0) {
            SkinViewModel skinViewModel = mSkinViewModel;
            MutableLiveData<String> skin = skinViewModel != null ? skinViewModel.getSkin() : null;
            // Moves the observer to the current LiveData and drops the old one when the view model
            // was replaced or set to null.
            updateLiveDataRegistration(0, skin);
            // With no view model or no value, the name ends in "null": skin "dark" gives
            // "bg_listdark", and no skin gives "bg_listnull".
            String bgListSkin = "bg_list" + (skin != null ? skin.getValue() : null);
            SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldBgListSkin, bgListSkin);
            // Kept so the next pass can pass it as the old name.
            mOldBgListSkin = bgListSkin;
        }
    }
}
