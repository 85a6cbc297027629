/*
 * Handles the skin the same way as the capture binding, but for a LinearLayout root with two
 * id-tagged children. A static map gives the frame_content and bnb ids their slots, so mapBindings
 * fills three: the root at 0, frameContent at 1 and bnb at 2, which the constructor hands to the
 * superclass. executeBindings reads skinViewModel.getSkin(), registers it as local field 0, and
 * sets the root background from the old and new "bg_list" names.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

/**
 * Dirty bits: 0x1 skin value, 0x2 skinViewModel replaced, 0x4 full invalidate.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes in the array that mapBindings returns; the constructor's
        // casts at bindings[1] and bindings[2] rely on these exact numbers.
        sViewsWithIds.put(R.id.frame_content, 1);
        sViewsWithIds.put(R.id.bnb, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // old vars for runtime diffing
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the skin LiveData.
        super(bindingComponent, root, 1
            , (com.vincent.bottomnavigationbar.BottomNavigationBar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass applies the skin before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13: skinViewModel
        if (13 == variableId) {
            // Variable id 13 is skinViewModel; any other id returns false and changes nothing.
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the property change to this binding's listeners, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field, so other ids fall through to false.
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true tells the base class to
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps and clears under the lock, so bits set after this point schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelSkinGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String javaLangStringBgListSkinViewModelSkin = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Registering null drops any earlier observer, so a replaced view model stops
                // causing rebinds.
                updateLiveDataRegistration(0, skinViewModelSkin);

                // Without a view model or a value, the name still becomes "bg_listnull"; a skin of
                // "dark" gives "bg_listdark".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }

                // read ("bg_list") + (skinViewModel.skin.getValue())
                javaLangStringBgListSkinViewModelSkin = ("bg_list") + (skinViewModelSkinGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both names go to the adapter so it can compare the old and new ones; on the first
            // pass the old name is null.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, javaLangStringBgListSkinViewModelSkin);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Stored only after the adapter call, so the next pass sees this pass's name as
                // the old one.
                mOldJavaLangStringBgListSkinViewModelSkin = javaLangStringBgListSkinViewModelSkin;
        }
    }
}
