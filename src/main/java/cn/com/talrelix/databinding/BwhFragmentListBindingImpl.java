/*
 * Keeps the list screen's background and divider colours in step with the current skin.
 * setSkinViewModel and skin LiveData updates set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and rebuilds two resource names from the
 * current skin value. It hands them, with the names used on the previous pass, to the skin
 * adapters: one name colours the divider, the other the root layout and both lists.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class BwhFragmentListBindingImpl extends BwhFragmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 are found by id; slots 0 to 3 hold the views carrying binding tags, giving
        // the 6 slots allocated below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_list_root, 4);
        sViewsWithIds.put(R.id.ptr, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // previously applied skin resource names
    @Nullable
    private String mOldJavaLangStringBgListSkinViewModelSkin;
    /**
     * Each of these holds the name passed on the previous pass, null before the first; the bg_list
     * one is shared by the root layout and both RecyclerViews.
     */
    @Nullable
    private String mOldJavaLangStringListDividerSkinViewModelSkin;

    public BwhFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Local field count 1 covers the skin LiveData, the one observed value; captured tagged views
     * have their tags cleared and invalidateAll schedules the first full pass.
     */
    private BwhFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBwh.setTag(null);
        this.rvRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask used by every block of executeBindings, so it alone
            // forces a full refresh; assignment also replaces the all-ones start value.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the id setSkinViewModel reports through notifyPropertyChanged; other ids return
        // false and are ignored.
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass fetch the skin LiveData from the new model and move the
     * observation to it.
     */
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData update arrives as fieldId 0 and sets bit 0x1, so the next pass rereads the skin
     * value.
     */
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock keeps flags set by a concurrent setter for the following
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skinViewModelSkinGetValue = null;
        java.lang.String skinViewModelSkinListDividerSkinViewModelSkinJavaLangString = null;
        java.lang.String skinViewModelSkinBgListSkinViewModelSkinJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        // The mask 0x7 covers the skin value, the model and a full refresh; a skin value of
        // "_dark" gives "list_divider_dark" and "bg_list_dark", and a null value becomes the text
        // "null".
        if ((dirtyFlags & 0x7L) != 0) {


            if (skinViewModel != null) {
                // read skinViewModel.skin
                skinViewModelSkin = skinViewModel.getSkin();
            }
            updateLiveDataRegistration(0, skinViewModelSkin);


            if (skinViewModelSkin != null) {
                // read skinViewModel.skin.value
                skinViewModelSkinGetValue = skinViewModelSkin.getValue();
            }
            // read ("list_divider") + (skinViewModel.skin.value)
            skinViewModelSkinListDividerSkinViewModelSkinJavaLangString = ("list_divider") + (skinViewModelSkinGetValue);
            // read ("bg_list") + (skinViewModel.skin.value)
            skinViewModelSkinBgListSkinViewModelSkinJavaLangString = ("bg_list") + (skinViewModelSkinGetValue);
        }
        // Each adapter gets the previous and the new name; the stored names are replaced only
        // below, after all four calls.
        if ((dirtyFlags & 0x7L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.divider, mOldJavaLangStringListDividerSkinViewModelSkin, skinViewModelSkinListDividerSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, skinViewModelSkinBgListSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.rvBwh, mOldJavaLangStringBgListSkinViewModelSkin, skinViewModelSkinBgListSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.rvRecommend, mOldJavaLangStringBgListSkinViewModelSkin, skinViewModelSkinBgListSkinViewModelSkinJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mOldJavaLangStringListDividerSkinViewModelSkin = skinViewModelSkinListDividerSkinViewModelSkinJavaLangString;
            this.mOldJavaLangStringBgListSkinViewModelSkin = skinViewModelSkinBgListSkinViewModelSkinJavaLangString;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
