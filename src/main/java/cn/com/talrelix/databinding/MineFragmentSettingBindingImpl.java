/*
 * Binds the settings screen layout to four variables: a skin view model, a click handler object, a
 * typeface and a settings view model. Each setter and each observed LiveData change ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock, and touches only the views whose inputs are marked. Skin values are turned into
 * resource key strings and handed to SkinBindingAdapter together with the keys applied on the
 * previous pass, which are kept in the mOld fields. Clicks on four views are forwarded to the
 * handler object through listener instances that are reused across passes.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class MineFragmentSettingBindingImpl extends MineFragmentSettingBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views take part in no binding expression but still get a field in the base class; each
     * id is mapped to its slot in the bindings array, so R.id.ll_top is found at index 13 and
     * R.id.rl_top at index 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 13);
        sViewsWithIds.put(R.id.top_holder, 14);
        sViewsWithIds.put(R.id.rl_top, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root view at index 0 and the text view at index 10 are bound to expressions but have no
     * public field in the base class, so they are held here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * The linear layout at index 3 only receives the divider drawable key from the skin adapter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // variables
    private OnClickListenerImpl mClickerOnAboutUsAndroidViewViewOnClickListener;
    /**
     * Each listener holder is created on the first pass that has a non-null clicker and is reused
     * afterwards; later passes only change the handler it points at.
     */
    private OnClickListenerImpl1 mClickerOnFontSizeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickerOnClearCacheAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickerOnQrCodeAndroidViewViewOnClickListener;
    /**
     * These four fields hold the keys passed to the skin adapters on the previous pass and are
     * null before the first skin bind. They are overwritten only after all adapters have run.
     */
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringMineDividerSkinViewModelSkin;

    /**
     * mapBindings walks the root view and fills a 16-slot array, indices 0 to 15, which the
     * private constructor unpacks by index.
     */
    public MineFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding may observe, matching the registration
        // ids 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // mapBindings relies on these view tags to locate the views. They are cleared once every
        // view is held in a field.
        this.ivTopBar.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlClear.setTag(null);
        this.rlFontSize.setTag(null);
        this.scPush.setTag(null);
        this.tvAboutUs.setTag(null);
        this.tvCacheCount.setTag(null);
        this.tvClear.setTag(null);
        this.tvFontSize.setTag(null);
        this.tvQrCode.setTag(null);
        // The root is tagged before invalidateAll so that the binding can be looked up from its
        // view. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set and is reset here to the catch-all bit 0x80.
                // Every mask tested in executeBindings includes 0x80, except the local 0x100
                // check, so the next pass refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag is set, from construction until executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that none of the four setters owns, so the caller can tell that
        // the variable was not taken.
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (2 == variableId) {
            setClicker((cn.com.talrelix.mine.MineSettingFragment) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else if (16 == variableId) {
            setViewmodel((cn.com.talrelix.mine.MineSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same pattern. It stores the value, sets its own flag (here 0x8)
     * under the lock, notifies observers of the bindable id and requests a rebind. The views
     * change only when executeBindings runs later.
     */
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClicker(@Nullable cn.com.talrelix.mine.MineSettingFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable cn.com.talrelix.mine.MineSettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the skin, 1 the font
        // size and 2 the cache count. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFontSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCacheCount((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is flag 0x1 set, and true
        // tells the caller that this binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFontSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFontSize, int fieldId) {
        // Same rule as the skin handler, marking the font size with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCacheCount(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewmodelCacheCount, int fieldId) {
        // Same rule again, marking the cache count with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFontSizeGetValue = null;
        java.lang.String skinViewModelSkin = null;
        java.lang.String skinViewModelSkinGetValueJavaLangStringBgTopBar = null;
        java.lang.String skinViewModelSkinGetValueJavaLangStringTvNormalBlack = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        cn.com.talrelix.mine.MineSettingFragment clicker = mClicker;
        java.lang.String skinViewModelSkinGetValueJavaLangStringBgList = null;
        android.graphics.Typeface font = mFont;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFontSize = null;
        java.lang.String skinViewModelSkinGetValueJavaLangStringMineDivider = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin1 = null;
        cn.com.talrelix.mine.MineSettingViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewmodelCacheCount = null;
        OnClickListenerImpl clickerOnAboutUsAndroidViewViewOnClickListener = null;
        java.lang.Long viewmodelCacheCountGetValue = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountGetValue = 0;
        OnClickListenerImpl2 clickerOnClearCacheAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickerOnQrCodeAndroidViewViewOnClickListener = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCount = null;
        OnClickListenerImpl1 clickerOnFontSizeAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountEqualsLong0 = false;

        // Mask 0x89 covers the skin LiveData (0x1), the skin view model (0x8) and the catch-all
        // bit 0x80.
        if ((dirtyFlags & 0x89L) != 0) {


                if (skinViewModel != null) {
                    // read SkinViewModel.skin
                    skinViewModelSkin1 = skinViewModel.getSkin();
                }
                // Re-registering on each skin pass moves the observer in slot 0 to the LiveData of
                // the current view model. When there is no view model, null is passed.
                updateLiveDataRegistration(0, skinViewModelSkin1);


                if (skinViewModelSkin1 != null) {
                    // read SkinViewModel.skin.getValue()
                    skinViewModelSkin = skinViewModelSkin1.getValue();
                }


                // read ("tv_normal_black") + (SkinViewModel.skin.getValue())
                skinViewModelSkinGetValueJavaLangStringTvNormalBlack = ("tv_normal_black") + (skinViewModelSkin);
                // read ("bg_top_bar") + (SkinViewModel.skin.getValue())
                skinViewModelSkinGetValueJavaLangStringBgTopBar = ("bg_top_bar") + (skinViewModelSkin);
                // read ("mine_divider") + (SkinViewModel.skin.getValue())
                skinViewModelSkinGetValueJavaLangStringMineDivider = ("mine_divider") + (skinViewModelSkin);
                // read ("bg_list") + (SkinViewModel.skin.getValue())
                skinViewModelSkinGetValueJavaLangStringBgList = ("bg_list") + (skinViewModelSkin);
        }
        // Mask 0x90 covers the clicker (0x10) and the catch-all bit. With a null clicker the
        // listener locals stay null, and the four views get a null listener further down.
        if ((dirtyFlags & 0x90L) != 0) {



                // Each holder is re-pointed at the current clicker through setValue, which returns
                // the holder itself here because clicker is non-null.
                if (clicker != null) {
                    // read clicker::onAboutUs
                    clickerOnAboutUsAndroidViewViewOnClickListener = (((mClickerOnAboutUsAndroidViewViewOnClickListener == null) ? (mClickerOnAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickerOnAboutUsAndroidViewViewOnClickListener).setValue(clicker));
                    // read clicker::onFontSize
                    clickerOnFontSizeAndroidViewViewOnClickListener = (((mClickerOnFontSizeAndroidViewViewOnClickListener == null) ? (mClickerOnFontSizeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickerOnFontSizeAndroidViewViewOnClickListener).setValue(clicker));
                    // read clicker::onClearCache
                    clickerOnClearCacheAndroidViewViewOnClickListener = (((mClickerOnClearCacheAndroidViewViewOnClickListener == null) ? (mClickerOnClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickerOnClearCacheAndroidViewViewOnClickListener).setValue(clicker));
                    // read clicker::onQrCode
                    clickerOnQrCodeAndroidViewViewOnClickListener = (((mClickerOnQrCodeAndroidViewViewOnClickListener == null) ? (mClickerOnQrCodeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickerOnQrCodeAndroidViewViewOnClickListener).setValue(clicker));
                }
        }
        // Mask 0xc6 joins the view model (0x40), font size (0x2), cache count (0x4) and catch-all
        // bits. The two inner masks split it so that a change in one LiveData does not re-read the
        // other.
        if ((dirtyFlags & 0xc6L) != 0) {


                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.fontSize
                            viewmodelFontSize = viewmodel.getFontSize();
                        }
                        // The slot 1 observer follows the font size LiveData of the current view
                        // model, or is given null without one.
                        updateLiveDataRegistration(1, viewmodelFontSize);


                        if (viewmodelFontSize != null) {
                            // read viewmodel.fontSize.getValue()
                            viewmodelFontSizeGetValue = viewmodelFontSize.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.cacheCount
                            viewmodelCacheCount = viewmodel.getCacheCount();
                        }
                        // The slot 2 observer follows the cache count LiveData in the same way.
                        updateLiveDataRegistration(2, viewmodelCacheCount);


                        if (viewmodelCacheCount != null) {
                            // read viewmodel.cacheCount.getValue()
                            viewmodelCacheCountGetValue = viewmodelCacheCount.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.cacheCount.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCacheCountGetValue);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.cacheCount.getValue()) == 0L
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountEqualsLong0 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountGetValue) == (0L);
                    // safeUnbox turns a null Long into 0, so a missing count is treated as zero.
                    // Local bit 0x200 marks a zero count and 0x100 a non-zero one. Both bits exist
                    // only in this pass's copy of the flags and decide whether the count is
                    // formatted. For example, a count of null or 0 sets 0x200 and skips
                    // formatting, while 4096 sets 0x100.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountEqualsLong0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
        }
        // byte2FitMemorySize turns the byte count into a size string with a unit. It runs only
        // when the count is non-zero.
        if ((dirtyFlags & 0x100L) != 0) {

                // read com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.cacheCount.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCount = com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountGetValue);
        }
        // A zero count gives empty text; otherwise the formatted size from the block above is
        // kept.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.cacheCount.getValue()) == 0L ? "" : com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.cacheCount.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCount = androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCountEqualsLong0 ? "" : androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCount;
        }
        // Each adapter gets the key it applied on the last pass and the new key, with null as the
        // old key on the first skin pass. The text colour key is shared by eight views; the
        // background, top bar image and divider keys go to one view each.
        if ((dirtyFlags & 0x89L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringBgTopBar);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringBgList);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mboundView10, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setLinearLayoutDividerDrawable(this.mboundView3, mOldJavaLangStringMineDividerSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringMineDivider);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.scPush, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvAboutUs, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvCacheCount, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvClear, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvFontSize, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvQrCode, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinGetValueJavaLangStringTvNormalBlack);
        }
        // Mask 0xa0 covers the font (0x20) and the catch-all bit. A null typeface is passed
        // straight to every setTypeface call.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mainTitleTxt.setTypeface(font);
            this.mboundView10.setTypeface(font);
            this.scPush.setTypeface(font);
            this.tvAboutUs.setTypeface(font);
            this.tvCacheCount.setTypeface(font);
            this.tvClear.setTypeface(font);
            this.tvFontSize.setTypeface(font);
            this.tvQrCode.setTypeface(font);
        }
        // The clear and font size listeners go on the rows rlClear and rlFontSize. The about and
        // QR code listeners go on the texts tvAboutUs and tvQrCode.
        if ((dirtyFlags & 0x90L) != 0) {

            this.rlClear.setOnClickListener(clickerOnClearCacheAndroidViewViewOnClickListener);
            this.rlFontSize.setOnClickListener(clickerOnFontSizeAndroidViewViewOnClickListener);
            this.tvAboutUs.setOnClickListener(clickerOnAboutUsAndroidViewViewOnClickListener);
            this.tvQrCode.setOnClickListener(clickerOnQrCodeAndroidViewViewOnClickListener);
        }
        // This text is empty for a zero or missing count and the formatted size otherwise.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheCount, ((androidxDatabindingViewDataBindingSafeUnboxViewmodelCacheCount)));
        }
        // A null view model or an unset LiveData value reaches setText as null.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFontSize, viewmodelFontSizeGetValue);
        }
        // Old keys are saved only after every adapter call, so each adapter in this pass still
        // received the key from the pass before.
        if ((dirtyFlags & 0x89L) != 0) {

            mOldJavaLangStringBgTopBarSkinViewModelSkin = skinViewModelSkinGetValueJavaLangStringBgTopBar;
            mOldJavaLangStringTvNormalBlackSkinViewModelSkin = skinViewModelSkinGetValueJavaLangStringTvNormalBlack;
            mOldJavaLangStringBgListSkinViewModelSkin = skinViewModelSkinGetValueJavaLangStringBgList;
            mOldJavaLangStringMineDividerSkinViewModelSkin = skinViewModelSkinGetValueJavaLangStringMineDivider;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler to call. onClick uses it without a null check, so the holder is attached to
         * a view only while it is non-null.
         */
        private cn.com.talrelix.mine.MineSettingFragment value;
        public OnClickListenerImpl setValue(cn.com.talrelix.mine.MineSettingFragment value) {
            this.value = value;
            // Returning null for a null target means the result can be passed straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onAboutUs.
            this.value.onAboutUs(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineSettingFragment value;
        public OnClickListenerImpl1 setValue(cn.com.talrelix.mine.MineSettingFragment value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onFontSize.
            this.value.onFontSize(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineSettingFragment value;
        public OnClickListenerImpl2 setValue(cn.com.talrelix.mine.MineSettingFragment value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onClearCache.
            this.value.onClearCache(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineSettingFragment value;
        public OnClickListenerImpl3 setValue(cn.com.talrelix.mine.MineSettingFragment value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onQrCode.
            this.value.onQrCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): viewmodel.fontSize
        flag 2 (0x4L): viewmodel.cacheCount
        flag 3 (0x8L): skinViewModel
        flag 4 (0x10L): clicker
        flag 5 (0x20L): font
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewmodel.cacheCount == 0L ? "" : byte2FitMemorySize(...) false
        flag 9 (0x200L): viewmodel.cacheCount == 0L ? "" : byte2FitMemorySize(...) true
    flag mapping end*/
}
