/*
 * Keeps the subject screen's top bar in step with the current skin and font. setFont and
 * setSkinViewModel store their value, set a dirty bit and request a rebind. The skin model's
 * LiveData is also observed as local field 0, so a new skin value sets bit 0x1 through
 * onFieldChange. executeBindings builds resource keys by appending the skin value to fixed
 * prefixes, hands the previous and the new key to the skin adapters, then saves the new keys for
 * the next pass. The bits are 0x1 for the LiveData value, 0x2 for the font, 0x4 for the skin model
 * and 0x8 for a full rebind.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class NewsActivitySubjectBindingImpl extends NewsActivitySubjectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no expressions, so they are found by id into slots 4 to 7.
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    /**
     * Each mOld field holds the key its view got in the previous executeBindings pass; all are
     * null before the first pass.
     */
    private String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;
    private String mOldJavaLangStringDetailIcMoreSkinViewModelSkin;
    private long mDirtyFlags = -1L;

    public NewsActivitySubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsActivitySubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the skin LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.ivMore.setTag(null);
        this.ivTopBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubjectTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xd and 0xa, so a full rebind runs every block.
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
        // Only ids 6 and 13 are accepted; others return false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; the cast matches what
                // updateLiveDataRegistration(0, ...) registered.
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // fieldId 0 reports a new LiveData value; returning true lets the base class schedule a
        // rebind.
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
        // font
        android.graphics.Typeface font = mFont;
        // skinViewModel
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        // skinViewModel.skin.getValue()
        java.lang.String skinSkinGetValue = null;
        // skinViewModel != null ? skinViewModel.getSkin() : null
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        // "tv_normal_black" + (skinViewModel.skin.getValue())
        java.lang.String stringJavaLangStringTvNormalBlackSkinSkinGetValue = null;
        // "bg_top_bar" + (skinViewModel.skin.getValue())
        java.lang.String stringJavaLangStringBgTopBarSkinSkinGetValue = null;
        // "detail_ic_more" + (skinViewModel.skin.getValue())
        java.lang.String stringJavaLangStringDetailIcMoreSkinSkinGetValue = null;

        // 0xd is the LiveData bit 0x1, the skin model bit 0x4 or the full rebind 0x8; a font
        // change alone (0x2) skips the skin work.
        if ((dirtyFlags & 0xdL) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Registering even a null LiveData replaces the previous observation, so swapping
                // or clearing the skin model stops updates from the old one.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // If the model or its value is null, Java string concatenation appends the text
                // null, giving keys such as "tv_normal_blacknull".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("tv_normal_black") + (skinViewModel.skin.getValue())
                stringJavaLangStringTvNormalBlackSkinSkinGetValue = ("tv_normal_black") + (skinSkinGetValue);
                // read ("bg_top_bar") + (skinViewModel.skin.getValue())
                stringJavaLangStringBgTopBarSkinSkinGetValue = ("bg_top_bar") + (skinSkinGetValue);
                // read ("detail_ic_more") + (skinViewModel.skin.getValue())
                stringJavaLangStringDetailIcMoreSkinSkinGetValue = ("detail_ic_more") + (skinSkinGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each adapter gets the key from the last pass and the new one, for example
            // "detail_ic_more" followed by the skin value.
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivMore, this.mOldJavaLangStringDetailIcMoreSkinViewModelSkin, stringJavaLangStringDetailIcMoreSkinSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, this.mOldJavaLangStringBgTopBarSkinViewModelSkin, stringJavaLangStringBgTopBarSkinSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvSubjectTitle, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, stringJavaLangStringTvNormalBlackSkinSkinGetValue);
        }
        // 0xa is the font bit 0x2 or the full rebind 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvSubjectTitle.setTypeface(font);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Saved only after the adapters ran, so they compared against the old keys; the next
            // pass compares against these.
            this.mOldJavaLangStringDetailIcMoreSkinViewModelSkin = stringJavaLangStringDetailIcMoreSkinSkinGetValue;
            this.mOldJavaLangStringBgTopBarSkinViewModelSkin = stringJavaLangStringBgTopBarSkinSkinGetValue;
            this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin = stringJavaLangStringTvNormalBlackSkinSkinGetValue;
        }
    }
}
