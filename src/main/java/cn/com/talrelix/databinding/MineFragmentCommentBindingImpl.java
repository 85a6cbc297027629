/*
 * Binds the comment screen's views to a SkinViewModel's skin string and a Typeface, keeping a bit
 * set of dirty inputs so that executeBindings only touches views whose inputs changed. Setters and
 * the skin LiveData callback set bits and request a rebind. executeBindings snapshots and clears
 * the bits under the object lock, then builds resource keys by appending the current skin value to
 * fixed prefixes. It hands old and new keys to SkinBindingAdapter for the top bar image, the title
 * colour and the list background, and keeps the last keys in fields for the next pass.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.library.skin.SkinViewModel;

public class MineFragmentCommentBindingImpl extends MineFragmentCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that have ids but no binding expressions into slots 4 to 8 of the bindings array;
     * there are no included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.talrelix.R.id.ll_top, 4);
        sViewsWithIds.put(cn.com.talrelix.R.id.top_holder, 5);
        sViewsWithIds.put(cn.com.talrelix.R.id.rl_top, 6);
        sViewsWithIds.put(cn.com.talrelix.R.id.fl_list_root, 7);
        sViewsWithIds.put(cn.com.talrelix.R.id.ptr, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves the root into a 9-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3 are
     * the expression-bound image, title and list, and slots 4 to 8 come from sViewsWithIds.
     */
    public MineFragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineFragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the skin LiveData is the only observed field,
        // registered as id 0.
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
        // Clears the tags left on the expression-bound views and the root once they have been
        // mapped into slots.
        this.ivTopBar.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies skin and font even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x8 alone matches every mask in executeBindings.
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
        boolean variableSet = true;
        // Any id other than 6 or 13 is ignored and reported as not set.
        if (6 == variableId) {
            setFont((Typeface) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFont(@Nullable Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Bit 0x2 reaches only the typeface step (mask 0xa), so a font change does not rebuild
            // the skin keys.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so swapping the view model rebuilds all three keys and
            // re-registers the LiveData.
            mDirtyFlags |= 0x4L;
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
        // Only a change of the whole value (field id 0) marks the skin dirty; returning true tells
        // the base class to schedule a rebind.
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
        // Copying and clearing under the lock means a setter running at the same time sets bits
        // for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface font = mFont;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelSkinGetValue = null;
        SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String concatSkinBgTopBar3 = null;
        java.lang.String concatSkinTvNormalBlack1 = null;
        java.lang.String concatSkinBgList4 = null;

        // Mask 0xd covers the skin value 0x1, the view model 0x4 and invalidateAll 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (skinViewModel != null) {
                    // read SkinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Called even when the value is null, so that local field 0 follows whichever
                // LiveData the current view model holds.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // A null value still concatenates as the text null, so with no view model the keys
                // become tv_normal_blacknull, bg_listnull and bg_top_barnull.
                if (skinViewModelSkin != null) {
                    // read SkinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("tv_normal_black") + (SkinViewModel.skin.getValue())
                concatSkinTvNormalBlack1 = ("tv_normal_black") + (skinViewModelSkinGetValue);


                // read ("bg_list") + (SkinViewModel.skin.getValue())
                concatSkinBgList4 = ("bg_list") + (skinViewModelSkinGetValue);


                // read ("bg_top_bar") + (SkinViewModel.skin.getValue())
                concatSkinBgTopBar3 = ("bg_top_bar") + (skinViewModelSkinGetValue);
        }
        // For a skin value s, the image gets bg_top_bar+s, the title colour gets tv_normal_black+s
        // and the list background gets bg_list+s; for example, s of "_x" gives bg_list_x.
        if ((dirtyFlags & 0xdL) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, concatSkinBgTopBar3);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, concatSkinTvNormalBlack1);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.recyclerView, mOldJavaLangStringBgListSkinViewModelSkin, concatSkinBgList4);
        }
        // Mask 0xa is font 0x2 or invalidateAll 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mainTitleTxt.setTypeface(font);
        }
        // Saved only after the adapters run, so the old arguments above are the keys from the
        // previous pass, and null on the first pass.
        if ((dirtyFlags & 0xdL) != 0) {
            mOldJavaLangStringBgTopBarSkinViewModelSkin = concatSkinBgTopBar3;
            mOldJavaLangStringTvNormalBlackSkinViewModelSkin = concatSkinTvNormalBlack1;
            mOldJavaLangStringBgListSkinViewModelSkin = concatSkinBgList4;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SkinViewModel.skin
        flag 1 (0x2L): font
        flag 2 (0x4L): skinViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    /**
     * These hold the last keys passed to SkinBindingAdapter and live across passes; the dirty bits
     * start as all ones, but the constructor's invalidateAll resets them to 0x8.
     */
    private String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private String mOldJavaLangStringBgListSkinViewModelSkin;
}
