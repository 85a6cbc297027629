/*
 * Recolours the list's RecyclerView background whenever the skin model or its skin LiveData
 * changes. setSkinViewModel sets bit 0x2, a change in the LiveData observed in slot 0 sets 0x1
 * through onFieldChange, and 0x4 marks a full rebind. Any of these bits runs the single chain in
 * executeBindings. That chain re-registers the LiveData, builds the key "bg_list" plus the skin
 * value, passes the previous and new key to the background adapter and saves the new key.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class NewsFragmentListBindingImpl extends NewsFragmentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no expressions, so they are found by id into slots 2 and 3; the
        // RecyclerView is tagged at slot 1.
        sViewsWithIds.put(R.id.fl_list_root, 2);
        sViewsWithIds.put(R.id.ptr, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private String mOldJavaLangStringBgListSkinViewModelSkin;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass.
     */
    private long mDirtyFlags = -1L;

    public NewsFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full rebind runs the whole skin chain.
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
        // Only id 13 is accepted; any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // skinViewModel
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        // skinViewModel.skin.getValue()
        java.lang.String skinSkinGetValue = null;
        // skinViewModel != null ? skinViewModel.getSkin() : null
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        // "bg_list" + (skinViewModel.skin.getValue())
        java.lang.String stringJavaLangStringBgListSkinSkinGetValue = null;

        // 0x7 covers all three bits, so any change reruns the registration, key building and
        // adapter call together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Registering the current LiveData, even null, replaces the old observation, so a
                // replaced skin model stops driving this view.
                updateLiveDataRegistration(0, skinViewModelSkin);


                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("bg_list") + (skinViewModel.skin.getValue())
                stringJavaLangStringBgListSkinSkinGetValue = ("bg_list") + (skinSkinGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // On the first pass the old key is null.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.recyclerView, this.mOldJavaLangStringBgListSkinViewModelSkin, stringJavaLangStringBgListSkinSkinGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Saved after the adapter call, so the next pass hands this key in as the previous
            // one.
            this.mOldJavaLangStringBgListSkinViewModelSkin = stringJavaLangStringBgListSkinSkinGetValue;
        }
    }
}
