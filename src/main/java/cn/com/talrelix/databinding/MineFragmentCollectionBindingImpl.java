/*
 * Implements the collection-screen binding by watching one LiveData, the skin name from the view
 * model, and deriving three resource names from it: the top bar image, the title text colour and
 * the list background. Setters and the LiveData callback set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots the bits, rebuilds the names when the skin, view model or
 * full-invalidate bit is set, and applies them through skin adapters along with the previous
 * names. The font is applied to the title separately.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class MineFragmentCollectionBindingImpl extends MineFragmentCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are mapped to slots 4 to 8, so the base
        // class gets its ll_top, top_holder, rl_top, fl_list_root and ptr references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.fl_list_root, 7);
        sViewsWithIds.put(R.id.ptr, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // values
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    /**
     * These hold the previous resource names handed to the skin adapters with the new ones, and
     * all three are null before the first pass.
     */
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;

    public MineFragmentCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 3 are the bound views and 4 to 8 are
        // the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineFragmentCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the skin LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.ivTopBar.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 (0x8), which both masks 0xd and 0xa contain, so the next pass
                // reapplies both skin and font.
                mDirtyFlags = 0x8L;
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
        // 6: font, 13: skinViewModel
        boolean variableSet = true;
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

    /**
     * Bit 1 (0x2) appears only in mask 0xa, so a font change reapplies the typeface without
     * rebuilding the skin names.
     */
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 2 (0x4) is in mask 0xd, so a new view model causes its skin LiveData to be fetched and
     * re-registered.
     */
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists. Any other id returns false and causes no rebind.
     */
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
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // schedule a new one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skinViewModelSkinGetValue = null;
        java.lang.String javaLangStringBgTopBarSkinViewModelSkin = null;
        java.lang.String javaLangStringTvNormalBlackSkinViewModelSkin = null;
        java.lang.String javaLangStringBgListSkinViewModelSkin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        android.graphics.Typeface font = mFont;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        // 0xd = skin (0x1) | view model (0x4) | full invalidate (0x8). A skin value of "_dark"
        // yields "tv_normal_black_dark", "bg_list_dark" and "bg_top_bar_dark". A null view model
        // or null value concatenates as "null".
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read skinViewModel.skin
                    skinViewModelSkin = (skinViewModel != null) ? skinViewModel.getSkin() : null;
                    updateLiveDataRegistration(0, skinViewModelSkin);


                    if (skinViewModelSkin != null) {
                        // read skinViewModel.skin.getValue()
                        skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                    }


                    // read ("tv_normal_black") + (skinViewModel.skin.getValue())
                    javaLangStringTvNormalBlackSkinViewModelSkin = ("tv_normal_black") + (skinViewModelSkinGetValue);
                    // read ("bg_list") + (skinViewModel.skin.getValue())
                    javaLangStringBgListSkinViewModelSkin = ("bg_list") + (skinViewModelSkinGetValue);
                    // read ("bg_top_bar") + (skinViewModel.skin.getValue())
                    javaLangStringBgTopBarSkinViewModelSkin = ("bg_top_bar") + (skinViewModelSkinGetValue);
            }
        }
        // Each adapter gets the previous name first and the new one second; the previous names
        // come from the fields updated at the end of this method.
        if ((dirtyFlags & 0xdL) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, javaLangStringBgTopBarSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, javaLangStringTvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.recyclerView, mOldJavaLangStringBgListSkinViewModelSkin, javaLangStringBgListSkinViewModelSkin);
        }
        // 0xa = font (0x2) | full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.mainTitleTxt.setTypeface(font);
        }
        // These are updated after the adapters run, so the next pass passes them the names applied
        // here.
        if ((dirtyFlags & 0xdL) != 0) {

            mOldJavaLangStringBgTopBarSkinViewModelSkin = javaLangStringBgTopBarSkinViewModelSkin;
            mOldJavaLangStringTvNormalBlackSkinViewModelSkin = javaLangStringTvNormalBlackSkinViewModelSkin;
            mOldJavaLangStringBgListSkinViewModelSkin = javaLangStringBgListSkinViewModelSkin;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): font
        flag 2 (0x4L): skinViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
