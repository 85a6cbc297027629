/*
 * Binds the feedback screen's views to a click target fragment, a Typeface and a SkinViewModel's
 * skin string, tracking changed inputs as dirty bits. Setters and the skin LiveData callback set
 * bits and request a rebind. executeBindings takes and clears the bits under the lock and then
 * runs only the steps whose mask matches. The click step reuses one cached OnClickListenerImpl
 * aimed at the current fragment. The skin step appends the skin value to fixed prefixes and passes
 * old and new keys to SkinBindingAdapter, keeping the new keys for the next pass.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbedor.library.skin.SkinViewModel;

public class MineFragmentFeedbackBindingImpl extends MineFragmentFeedbackBinding {

    /**
     * Views with ids but no binding expressions take slots 5 to 7; there are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.talrelix.R.id.ll_top, 5);
        sViewsWithIds.put(cn.com.talrelix.R.id.top_holder, 6);
        sViewsWithIds.put(cn.com.talrelix.R.id.rl_top, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickerOnSubmitAndroidViewViewOnClickListener;

    /**
     * Builds an 8-slot array: slot 0 is the root ConstraintLayout, 1 the top bar image, 2 the
     * title, 3 the edit text, 4 the submit button, and 5 to 7 come from sViewsWithIds.
     */
    public MineFragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineFragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the skin LiveData, observed under id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on the expression-bound views and the root after they have been mapped
        // into slots.
        this.etFeedback.setTag(null);
        this.ivTopBar.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitBtn.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so font, skin and listener are applied even if no variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone matches all three masks, 0x12, 0x19 and 0x14.
                mDirtyFlags = 0x10L;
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
        // Ids 2, 6 and 13 route to the three setters; any other id is reported as not set.
        if (2 == variableId) {
            setClicker((cn.com.talrelix.mine.MineFeedbackFragment) variable);
        }
        else if (6 == variableId) {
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
    public void setClicker(@Nullable cn.com.talrelix.mine.MineFeedbackFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x2 reaches only the listener steps (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Bit 0x4 reaches only the typeface step (mask 0x14), which covers both the edit text
            // and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19, which rebuilds the skin keys and re-registers the
            // LiveData.
            mDirtyFlags |= 0x8L;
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
        // Only a change of the whole value (field id 0) marks the skin dirty; returning true lets
        // the base class schedule a rebind.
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
        // Reading and zeroing together under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.talrelix.mine.MineFeedbackFragment clicker = mClicker;
        android.graphics.Typeface font = mFont;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelSkinGetValue = null;
        java.lang.String concatSkinTvNormalBlack1 = null;
        SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String concatSkinBgTopBar3 = null;
        android.view.View.OnClickListener clickerOnSubmitAndroidViewViewOnClickListener = null;
        java.lang.String concatSkinBgList4 = null;

        // Mask 0x12 is clicker 0x2 or invalidateAll 0x10; the listener object is created once and
        // then only retargeted by setValue.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null clicker the local listener stays null, so the button's listener is
                // cleared below.
                if (clicker != null) {
                    // read clicker::onSubmit, reusing the cached listener
                    clickerOnSubmitAndroidViewViewOnClickListener = (((mClickerOnSubmitAndroidViewViewOnClickListener == null) ? (mClickerOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickerOnSubmitAndroidViewViewOnClickListener).setValue(clicker));
                }
        }
        // Mask 0x19 is the skin value 0x1, the view model 0x8 or invalidateAll 0x10.
        if ((dirtyFlags & 0x19L) != 0) {



                if (skinViewModel != null) {
                    // read SkinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                updateLiveDataRegistration(0, skinViewModelSkin);


                // A null value concatenates as the text null, for example giving the key
                // bg_listnull when no view model is set.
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
        // Mask 0x14 is font 0x4 or invalidateAll 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

            this.etFeedback.setTypeface(font);
            this.mainTitleTxt.setTypeface(font);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Here the bg_list key colours the root layout mboundView0; the top bar and title keys
            // work as in the other skin steps.
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, concatSkinBgTopBar3);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, concatSkinTvNormalBlack1);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, concatSkinBgList4);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Passing null removes any click listener set earlier.
            this.submitBtn.setOnClickListener(clickerOnSubmitAndroidViewViewOnClickListener);
        }
        // Stored only after the adapters have used the previous keys, which are null on the first
        // pass.
        if ((dirtyFlags & 0x19L) != 0) {
            mOldJavaLangStringBgTopBarSkinViewModelSkin = concatSkinBgTopBar3;
            mOldJavaLangStringTvNormalBlackSkinViewModelSkin = concatSkinTvNormalBlack1;
            mOldJavaLangStringBgListSkinViewModelSkin = concatSkinBgList4;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SkinViewModel.skin
        flag 1 (0x2L): clicker
        flag 2 (0x4L): font
        flag 3 (0x8L): skinViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    /**
     * These hold the last keys handed to SkinBindingAdapter and are kept between passes.
     */
    private String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private String mOldJavaLangStringBgListSkinViewModelSkin;
    /**
     * Forwards each click, with the clicked view, to the fragment's onSubmit; the binding holds
     * one instance and retargets it on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineFeedbackFragment value;
        /**
         * Stores the fragment even when it is null, but returns null in that case so the caller
         * installs no listener.
         */
        public OnClickListenerImpl setValue(cn.com.talrelix.mine.MineFeedbackFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having stored a non-null fragment, which is the only case in
            // which this listener is returned for installing.
            this.value.onSubmit(arg0); 
        }
    }
}
