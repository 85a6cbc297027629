/*
 * Concrete binding for activity_web_view_internal that themes the more icon, the top bar image and
 * the title colour from the current skin, and sets the title's typeface. setFont,
 * setSkinViewModel, the skin LiveData callback and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind: 0x2 for font, 0x4 for model, 0x1 for skin value and 0x8 for full invalidation.
 * executeBindings snapshots and clears the bits, then checks two separate masks. A font change
 * alone reapplies only the typeface, and a skin or model change alone reapplies only the three
 * skinned views.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class ActivityWebViewInternalBindingImpl extends ActivityWebViewInternalBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ll_top, top_holder, rl_top and container to slots 4 to 7. Slots 0 to 3 are the
     * tag-located root, top bar image, title and more icon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    // old vars for runtime diffing
    private java.lang.String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringDetailIcMoreSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebViewInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match indices 0 to 7 in the id table and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 reserves the single observer slot used for the skin LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that were used to locate the four tag-located views.
        this.ivMore.setTag(null);
        this.ivTopBar.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks used below, 0xd and 0xa, so on its own it makes every
                // value recompute.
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
        // 6: font, 13: skinViewModel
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
        this.mFont = Font;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0xa, so a new font reapplies the typeface without
            // rebuilding the skin names.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xd, forcing the skin LiveData to be re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Local id 0 is the skin LiveData registered in executeBindings; any other id reports no
     * change.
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
        // Field id 0 means the whole LiveData changed. Bit 0x1 then reapplies only the skin-driven
        // views.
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
        // Snapshot and reset share one lock, so a bit set during this pass survives for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface font = mFont;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelSkinGetValue = null;
        java.lang.String javaLangStringTvNormalBlackSkinViewModelSkin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String javaLangStringDetailIcMoreSkinViewModelSkin = null;
        java.lang.String javaLangStringBgTopBarSkinViewModelSkin = null;

        // 0xd is 0x1 | 0x4 | 0x8: a skin value change, a new model, or full invalidation. Example:
        // after setFont alone the flags are 0x2, and 0x2 & 0xd is 0, so this block and the
        // adapters below are skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Runs even with a null model, so an earlier model's LiveData stops being
                // observed.
                updateLiveDataRegistration(0, skinViewModelSkin);


                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("tv_normal_black") + (skinViewModel.skin.getValue())
                javaLangStringTvNormalBlackSkinViewModelSkin = ("tv_normal_black") + (skinViewModelSkinGetValue);
                // read ("detail_ic_more") + (skinViewModel.skin.getValue())
                javaLangStringDetailIcMoreSkinViewModelSkin = ("detail_ic_more") + (skinViewModelSkinGetValue);
                // read ("bg_top_bar") + (skinViewModel.skin.getValue())
                javaLangStringBgTopBarSkinViewModelSkin = ("bg_top_bar") + (skinViewModelSkinGetValue);
        }
        // The top bar image gets the bg_top_bar name through the drawable adapter, and the title
        // gets the tv_normal_black name through the text colour adapter. Each call passes the
        // previous name before the new one.
        if ((dirtyFlags & 0xdL) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivMore, mOldJavaLangStringDetailIcMoreSkinViewModelSkin, javaLangStringDetailIcMoreSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, javaLangStringBgTopBarSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, javaLangStringTvNormalBlackSkinViewModelSkin);
        }
        // 0xa is 0x2 | 0x8: a new font or full invalidation. The font, null included, is handed to
        // setTypeface as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mainTitleTxt.setTypeface(font);
        }
        // Saved after the adapters ran, so the next pass sees these as previous values. A
        // font-only pass skips this and keeps the last skin names.
        if ((dirtyFlags & 0xdL) != 0) {
                mOldJavaLangStringDetailIcMoreSkinViewModelSkin = javaLangStringDetailIcMoreSkinViewModelSkin;
                mOldJavaLangStringBgTopBarSkinViewModelSkin = javaLangStringBgTopBarSkinViewModelSkin;
                mOldJavaLangStringTvNormalBlackSkinViewModelSkin = javaLangStringTvNormalBlackSkinViewModelSkin;
        }
    }
}
