/*
 * Concrete binding for activity_wrapper that keeps the content frame's background colour following
 * the current skin. The frame is the layout root, so the one-slot bindings array holds only that
 * view and no id table is needed. setSkinViewModel sets bit 0x2, the skin LiveData callback sets
 * 0x1 and invalidateAll sets 0x4, and each requests a rebind. executeBindings consumes the bits
 * and builds the bg_list name from the skin suffix. It hands that name, with the previous one, to
 * the background adapter.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWrapperBindingImpl extends ActivityWrapperBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the only view is the root, which sits in slot 0 without an id lookup.
        sViewsWithIds = null;
    }

    // old vars for runtime diffing
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    /**
     * Every bit stays set until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag used to locate the root before setRootTag stores the binding on it.
        this.flContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies mask 0x7 in executeBindings, forcing a full recompute.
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
            // Marks a new model, so the next pass re-reads its skin LiveData and moves the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new skin value sets 0x1. Returning true lets the base class schedule the
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a bit set during this pass for the next pass.
        synchronized(this) {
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
                // Registers the skin LiveData in observer slot 0, or drops the earlier one when no
                // model is set.
                updateLiveDataRegistration(0, skinViewModelSkin);


                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("bg_list") + (skinViewModel.skin.getValue())
                javaLangStringBgListSkinViewModelSkin = ("bg_list") + (skinViewModelSkinGetValue);
        }
        // Example: a skin value of "2" yields "bg_list2", which is passed along with the name from
        // the last pass.
        if ((dirtyFlags & 0x7L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.flContent, mOldJavaLangStringBgListSkinViewModelSkin, javaLangStringBgListSkinViewModelSkin);
        }
        // Saved after the adapter call, so the next pass can supply it as the previous name.
        if ((dirtyFlags & 0x7L) != 0) {
                mOldJavaLangStringBgListSkinViewModelSkin = javaLangStringBgListSkinViewModelSkin;
        }
    }
}
