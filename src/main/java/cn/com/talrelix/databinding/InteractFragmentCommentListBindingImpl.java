/*
 * Binds the comment-list screen to a skin view model and a typeface. Setters store the value, set
 * a dirty bit (0x2 for the font, 0x4 for the view model) and request a rebind. A change in the
 * skin LiveData sets 0x1 via onFieldChange, and invalidateAll sets 0x8. executeBindings takes and
 * clears the flags, sets the title typeface, and builds three names from one skin value for the
 * top-bar image, the title text color and the list background. The names passed last time are kept
 * so each adapter call gets both the old and the new name.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class InteractFragmentCommentListBindingImpl extends InteractFragmentCommentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 8; slots 0 to 3 are the root, the top-bar image, the title and
        // the recycler view, which the constructor clears tags on.
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.fl_list_root, 7);
        sViewsWithIds.put(R.id.ptr, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // last skin names passed to the skin adapters
    private java.lang.String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;

    public InteractFragmentCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: four bound views (0 to 3) plus the five ids in sViewsWithIds (4 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InteractFragmentCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, field 0, which holds the skin LiveData.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[7], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.RelativeLayout) bindings[6], (android.view.View) bindings[5]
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
        synchronized (this) {
            // 0x8 is in both masks used below (0xd and 0xa), so a full invalidation runs every
            // block.
            mDirtyFlags = 0x8L;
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
        // Only the font and skin view model ids are accepted here; any other id returns false and
        // nothing is stored.
        if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        } else if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized (this) {
            // Bit 0x2 triggers only the typeface block (mask 0xa = 0x2 | 0x8).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized (this) {
            // Bit 0x4 is in mask 0xd = 0x1 | 0x4 | 0x8, so all three skin names are rebuilt from
            // the new view model.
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
        // Only fieldId 0 on the skin LiveData counts; it sets bit 0x1, which reruns the skin
        // block.
        if (fieldId == 0) {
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
            // Copying and clearing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface font = mFont;
        java.lang.String javaLangStringTvNormalBlackSkinViewModelSkin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String concatString = null;
        java.lang.String concatString1 = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String concatString2 = null;
        java.lang.String skinViewModelSkinValue = null;
        java.lang.String javaLangStringBgListSkinViewModelSkin = null;
        java.lang.String javaLangStringBgTopBarSkinViewModelSkin = null;

        // Mask 0xd: skin value changed, view model replaced, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                // read skinViewModel.skin
                skinViewModelSkin = skinViewModel != null ? skinViewModel.getSkin() : null;
                // read SkinViewModel.skin.getValue()
                skinViewModelSkinValue = skinViewModelSkin != null ? skinViewModelSkin.getValue() : null;
                // read ("tv_normal_black")+(SkinViewModel.skin.getValue())
                concatString2 = "tv_normal_black" + skinViewModelSkinValue;
                // read ("bg_top_bar")+(SkinViewModel.skin.getValue())
                concatString = "bg_top_bar" + skinViewModelSkinValue;
                // read ("bg_list")+(SkinViewModel.skin.getValue())
                concatString1 = "bg_list" + skinViewModelSkinValue;
                // All three names share one suffix: a skin value of "dark" gives
                // "tv_normal_blackdark", "bg_top_bardark" and "bg_listdark", and a null value
                // gives the suffix "null".
                javaLangStringTvNormalBlackSkinViewModelSkin = concatString2;
                javaLangStringBgListSkinViewModelSkin = concatString1;
                javaLangStringBgTopBarSkinViewModelSkin = concatString;
            // Observes the current skin LiveData as field 0, replacing the previous one; null is
            // passed when the view model or its skin is null.
            updateLiveDataRegistration(0, skinViewModelSkin);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.mainTitleTxt.setTypeface(font);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each adapter receives the name it was given on the previous pass, which is null on
            // the first pass, along with the new one.
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, javaLangStringBgTopBarSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, javaLangStringTvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.recyclerView, mOldJavaLangStringBgListSkinViewModelSkin, javaLangStringBgListSkinViewModelSkin);
        }
            // Updated under the same mask as the adapter calls, so the stored names match what the
            // adapters last received.
            if ((dirtyFlags & 0xdL) != 0) {
                mOldJavaLangStringTvNormalBlackSkinViewModelSkin = javaLangStringTvNormalBlackSkinViewModelSkin;
                mOldJavaLangStringBgListSkinViewModelSkin = javaLangStringBgListSkinViewModelSkin;
                mOldJavaLangStringBgTopBarSkinViewModelSkin = javaLangStringBgTopBarSkinViewModelSkin;
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
