/*
 * Binds the list-status layout's root LinearLayout background to a SkinViewModel's skin LiveData
 * as the name "bg_list" plus the skin value. Setting the view model, a skin change and
 * invalidateAll each set their own dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the observer on the current LiveData and applies
 * the background.
 */
package com.calbedor.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.BR;
import com.calbedor.library.R;

public class LayoutGloadingListStatusViewBindingImpl extends LayoutGloadingListStatusViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots 1–4, matching the casts in the constructor; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.rl_skeleton, 2);
        sViewsWithIds.put(R.id.shimmer, 3);
        sViewsWithIds.put(R.id.text, 4);
    }

    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;

    public LayoutGloadingListStatusViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutGloadingListStatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the skin LiveData, local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind sets the background even before a view model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; any non-zero bit triggers the full bind, because
            // executeBindings tests the whole 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // skinViewModel is the only variable here; any other id returns false so the caller knows
        // this layout lacks it.
        if (BR.skinViewModel == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkinViewModel(com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.skinViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered at slot 0 in executeBindings.
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // Only a whole-value change marks the skin dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a change arriving during the bind sets fresh bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boundViewmboundView0JavaLangObjectSkinViewModelSkinValueBgList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelSkinValue = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        // All three bits share the 0x7 mask, so any change recomputes the name. For example, skin
        // value "x" gives "bg_listx".
        if ((dirtyFlags & 0x7L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Passing the current LiveData (or null) moves the observer when the view model is
                // swapped.
                updateLiveDataRegistration(0, skinViewModelSkin);


                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.value
                    skinViewModelSkinValue = skinViewModelSkin.getValue();
                }


                // read ("bg_list") + (skinViewModel.skin.value)
                boundViewmboundView0JavaLangObjectSkinViewModelSkinValueBgList = ("bg_list") + (skinViewModelSkinValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColorNoAnim(this.mboundView0, boundViewmboundView0JavaLangObjectSkinViewModelSkinValueBgList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
