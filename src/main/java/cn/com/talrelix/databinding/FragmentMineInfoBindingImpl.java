/*
 * Concrete binding for the mine info layout: it locates the layout's views once, then turns the
 * skin view model, click handler and font into text colors, a divider drawable, typefaces and
 * click listeners. Each setter stores its variable, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under a lock and updates only the views
 * whose inputs changed. The skin LiveData is observed through local field slot 0, so a new value
 * sets bit 0x1 and reruns the skin block. Clicks go through five reusable listener classes, each
 * forwarding to one method of the clicker.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.R;

public class FragmentMineInfoBindingImpl extends FragmentMineInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have an id but no binding expression to slots 13 through 19 of
        // the bindings array; the layout has no included layouts, so sIncludes is null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bar, 13);
        sViewsWithIds.put(R.id.ll_top, 14);
        sViewsWithIds.put(R.id.top_holder, 15);
        sViewsWithIds.put(R.id.rl_top, 16);
        sViewsWithIds.put(R.id.iv_end_nickname, 17);
        sViewsWithIds.put(R.id.iv_end_gender, 18);
        sViewsWithIds.put(R.id.iv_end_sign, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // variables
    private OnClickListenerImpl mClickerOnLogoutAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first use in executeBindings and kept afterwards, with
     * setValue swapping the clicker they call.
     */
    private OnClickListenerImpl1 mClickerOnGenderAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickerOnNicknameAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickerOnAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickerOnSignatureAndroidViewViewOnClickListener;
    /**
     * Skin keys applied in the previous pass, handed to SkinBindingAdapter next to the new keys;
     * both are null before the first pass.
     */
    private String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private String mOldJavaLangStringMineDividerSkinViewModelSkin;

    public FragmentMineInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all 20 slots of the bindings array: tagged views take the lower slots and
        // sViewsWithIds supplies 13 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the single observed LiveData, then casts each slot
        // to the field it fills, e.g. slot 12 becomes btnLogout and slot 1 ivAvatar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the lookup tags on each bound view once the view is held in a field.
        this.btnLogout.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGender.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSign.setTag(null);
        // Links the root view to this binding, then marks everything dirty so the first
        // executeBindings runs every block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough: each block mask (0x13, 0x14, 0x18) includes that
                // bit, so every block runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable or the skin LiveData has changed since the last
            // executeBindings; the initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (2 == variableId) {
            setClicker((cn.com.talrelix.mine.MineInfoFragment) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the skin block, which re-reads getSkin() and moves the LiveData
            // observation to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClicker(@Nullable cn.com.talrelix.mine.MineInfoFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x4 only triggers the listener blocks, so a new clicker leaves colors and fonts
            // untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Bit 0x8 only reapplies typefaces; a null font is passed to setTypeface as is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the skin LiveData registered in executeBindings, is observed; other slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            // Marks the skin value dirty; returning true reports that this change needs a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter running while views update sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skinViewModelSkinValue = null;
        MutableLiveData<java.lang.String> skinViewModelSkin = null;
        OnClickListenerImpl clickerOnLogoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickerOnGenderAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl2 clickerOnNicknameAndroidViewViewOnClickListener2 = null;
        OnClickListenerImpl3 clickerOnAvatarAndroidViewViewOnClickListener3 = null;
        OnClickListenerImpl4 clickerOnSignatureAndroidViewViewOnClickListener4 = null;
        cn.com.talrelix.mine.MineInfoFragment clicker = mClicker;
        android.graphics.Typeface font = mFont;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String mineDividerSkinViewModelSkin = null;
        java.lang.String tvNormalBlackSkinViewModelSkin = null;

        // Runs when the skin LiveData, the skin view model or a full invalidation is pending (0x1
        // | 0x2 | 0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Registering null when there is no view model drops the observation of any
                // earlier LiveData.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // Both keys come from plain string concatenation: a skin value of "_dark" gives
                // "tv_normal_black_dark" and "mine_divider_dark", while a missing model or value
                // gives "tv_normal_blacknull".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinValue = skinViewModelSkin.getValue();
                }
                // read ("tv_normal_black") + (skinViewModel.skin.getValue())
                tvNormalBlackSkinViewModelSkin = ("tv_normal_black") + (skinViewModelSkinValue);
                // read ("mine_divider") + (skinViewModel.skin.getValue())
                mineDividerSkinViewModelSkin = ("mine_divider") + (skinViewModelSkinValue);
        }
        // Runs when the clicker changes or on full invalidation (0x4 | 0x10); with a null clicker
        // all five listener locals stay null.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each listener is allocated once, then setValue points it at the current clicker
                // and returns it.
                if (clicker != null) {
                    // read clicker::onLogout
                    clickerOnLogoutAndroidViewViewOnClickListener = ((mClickerOnLogoutAndroidViewViewOnClickListener == null) ? (mClickerOnLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickerOnLogoutAndroidViewViewOnClickListener).setValue(clicker);
                    // read clicker::onGender
                    clickerOnGenderAndroidViewViewOnClickListener1 = ((mClickerOnGenderAndroidViewViewOnClickListener == null) ? (mClickerOnGenderAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickerOnGenderAndroidViewViewOnClickListener).setValue(clicker);
                    // read clicker::onNickname
                    clickerOnNicknameAndroidViewViewOnClickListener2 = ((mClickerOnNicknameAndroidViewViewOnClickListener == null) ? (mClickerOnNicknameAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickerOnNicknameAndroidViewViewOnClickListener).setValue(clicker);
                    // read clicker::onAvatar
                    clickerOnAvatarAndroidViewViewOnClickListener3 = ((mClickerOnAvatarAndroidViewViewOnClickListener == null) ? (mClickerOnAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickerOnAvatarAndroidViewViewOnClickListener).setValue(clicker);
                    // read clicker::onSignature
                    clickerOnSignatureAndroidViewViewOnClickListener4 = ((mClickerOnSignatureAndroidViewViewOnClickListener == null) ? (mClickerOnSignatureAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mClickerOnSignatureAndroidViewViewOnClickListener).setValue(clicker);
                }
        }
        // With a null clicker the null locals replace the earlier listeners, so none of these
        // views calls an old clicker.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnLogout.setOnClickListener(clickerOnLogoutAndroidViewViewOnClickListener);
            this.ivAvatar.setOnClickListener(clickerOnAvatarAndroidViewViewOnClickListener3);
            this.mboundView3.setOnClickListener(clickerOnNicknameAndroidViewViewOnClickListener2);
            this.mboundView6.setOnClickListener(clickerOnGenderAndroidViewViewOnClickListener1);
            this.mboundView9.setOnClickListener(clickerOnSignatureAndroidViewViewOnClickListener4);
        }
        // Six text views share the text color key while mboundView2 gets the divider key; the old
        // key is the one saved at the end of the previous skin pass.
        if ((dirtyFlags & 0x13L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mboundView10, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setLinearLayoutDividerDrawable(this.mboundView2, mOldJavaLangStringMineDividerSkinViewModelSkin, mineDividerSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mboundView4, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mboundView7, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvGender, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvNickname, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvSign, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkin);
        }
        // Typefaces follow font changes or a full invalidation (0x8 | 0x10) and go to the same six
        // text views that receive the text color.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView10.setTypeface(font);
            this.mboundView4.setTypeface(font);
            this.mboundView7.setTypeface(font);
            this.tvGender.setTypeface(font);
            this.tvNickname.setTypeface(font);
            this.tvSign.setTypeface(font);
        }
        // Saved last, after every adapter call above, so all calls in one pass receive the same
        // previous key.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin = tvNormalBlackSkinViewModelSkin;
            this.mOldJavaLangStringMineDividerSkinViewModelSkin = mineDividerSkinViewModelSkin;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineInfoFragment value;
        /**
         * Returns null for a null value, so the view gets no listener rather than one whose
         * onClick would hit a null value.
         */
        public OnClickListenerImpl setValue(cn.com.talrelix.mine.MineInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings only installs a listener returned by
            // setValue with a non-null clicker; this one is attached to btnLogout.
            this.value.onLogout(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onGender; it is attached to mboundView6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineInfoFragment value;
        public OnClickListenerImpl1 setValue(cn.com.talrelix.mine.MineInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGender(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onNickname; it is attached to mboundView3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineInfoFragment value;
        public OnClickListenerImpl2 setValue(cn.com.talrelix.mine.MineInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNickname(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onAvatar; it is attached to ivAvatar.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineInfoFragment value;
        public OnClickListenerImpl3 setValue(cn.com.talrelix.mine.MineInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAvatar(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onSignature; it is attached to mboundView9.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private cn.com.talrelix.mine.MineInfoFragment value;
        public OnClickListenerImpl4 setValue(cn.com.talrelix.mine.MineInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignature(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): clicker
        flag 3 (0x8L): font
        flag 4 (0x10L): null
    flag mapping end*/
}
