/*
 * Implements the detail-screen binding by tracking which inputs changed in a bit mask and applying
 * only the matching view updates on the next pass. Setters and the skin LiveData callback OR their
 * bit into mDirtyFlags under the object lock and request a rebind. executeBindings then snapshots
 * and clears the mask, recomputes values from the current inputs and pushes them to the views.
 * Skin styling builds resource names by appending the current skin value to fixed prefixes, hands
 * each adapter the name used last time plus the new one, and records the new names. The Bwh item
 * drives the texts and which subscribe label shows, and the font goes to both labels.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class BwhActivityDetailBindingImpl extends BwhActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by id and placed at the given slots (7 to 12) of the
        // bindings array; slots 0 to 6 hold the views that carry binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top,7);
        sViewsWithIds.put(R.id.top_holder,8);
        sViewsWithIds.put(R.id.iv_back,9);
        sViewsWithIds.put(R.id.iv_bwh,10);
        sViewsWithIds.put(R.id.divider,11);
        sViewsWithIds.put(R.id.fl_bwh,12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // previously applied skin resource names
    @Nullable
    private String mOldJavaLangStringBgListSkinViewModelSkin;
    @Nullable
    private String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    @Nullable
    private String mOldJavaLangStringDetailIcMoreSkinViewModelSkin;
    /**
     * Each of these holds the name passed to its adapter on the previous pass, null before the
     * first; this one is shared by tvBwh and tvBwhSub, which always receive the same text colour
     * name.
     */
    @Nullable
    private String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;

    /**
     * Allocates 13 slots (indices 0 to 12) for the views mapped from the layout and forwards them
     * to the private constructor.
     */
    public BwhActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the skin LiveData is the only observed value
     * (local field 0); each tagged view has its tag cleared once captured, and invalidateAll at
     * the end schedules the first full pass.
     */
    private BwhActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.ivMore.setTag(null);
        this.ivTopBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBwh.setTag(null);
        this.tvBwhSub.setTag(null);
        this.tvSubscribe.setTag(null);
        this.tvSubscribed.setTag(null);
        // Stores this binding on the root view so a later bind() on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 lies inside every mask executeBindings tests (0x13, 0x14, 0x18), so
                // this bit alone forces every update; plain assignment also replaces the all-ones
                // starting value.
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
        // Ids 13, 1 and 6 are the same ids the setters report through notifyPropertyChanged; any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (1 == variableId) {
            setBwh((cn.com.talrelix.bwh.tab.entity.Bwh) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass rerun the skin block, which fetches the skin LiveData from the
     * new model and moves the observation to it.
     */
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns only the text and visibility block: 0x4 & 0x13 is 0, so skin names are not
     * recomputed, while 0x4 & 0x14 is 0x4.
     */
    public void setBwh(@Nullable cn.com.talrelix.bwh.tab.entity.Bwh Bwh) {
        this.mBwh = Bwh;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x18 mask, so a font change touches just the two subscribe labels.
     */
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Local field 0 is the skin LiveData registered in executeBindings; returning true tells the
     * base class the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value update arrives with fieldId 0, which sets bit 0x1 so the next pass rereads
     * the skin value; other field ids are ignored.
     */
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Snapshotting and clearing inside the same lock keeps any flag set while this pass runs
        // for the following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skinViewModelSkinTvNormalBlackSkinViewModelSkinJavaLangString = null;
        java.lang.String skinViewModelSkinGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelSkinDetailIcMoreSkinViewModelSkinJavaLangString = null;
        java.lang.String skinViewModelSkinBgTopBarSkinViewModelSkinJavaLangString = null;
        java.lang.String _titleBwh = null;
        java.lang.String skinViewModelSkinBgListSkinViewModelSkinJavaLangString = null;
        java.lang.String _subDescBwh = null;
        cn.com.talrelix.bwh.tab.entity.Bwh Bwh = mBwh;
        android.graphics.Typeface font = mFont;
        int _subscribedViewGONEViewVISIBLE = 0;
        boolean bwhSubscribed1 = false;
        int _subscribedViewVISIBLEViewGONE = 0;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        // The mask 0x13 covers the skin value (0x1), the skin view model (0x2) and a full refresh
        // (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Registering on every run of this block keeps local field 0 tied to the current
                // model's skin LiveData; with no model set, null is passed.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // Each name is a prefix plus the skin value, so a value of "_night" gives
                // "bg_list_night"; a null value is appended as the text "null" by Java string
                // concatenation.
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.value
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }
                // read ("tv_normal_black") + (skinViewModel.skin.value)
                skinViewModelSkinTvNormalBlackSkinViewModelSkinJavaLangString = ("tv_normal_black") + (skinViewModelSkinGetValue);
                // read ("detail_ic_more") + (skinViewModel.skin.value)
                skinViewModelSkinDetailIcMoreSkinViewModelSkinJavaLangString = ("detail_ic_more") + (skinViewModelSkinGetValue);
                // read ("bg_list") + (skinViewModel.skin.value)
                skinViewModelSkinBgListSkinViewModelSkinJavaLangString = ("bg_list") + (skinViewModelSkinGetValue);
                // read ("bg_top_bar") + (skinViewModel.skin.value)
                skinViewModelSkinBgTopBarSkinViewModelSkinJavaLangString = ("bg_top_bar") + (skinViewModelSkinGetValue);
        }
        // The mask 0x14 covers the item (0x4) and a full refresh. With a null item the texts stay
        // null and subscribed stays false, so tvSubscribe shows and tvSubscribed is gone.
        if ((dirtyFlags & 0x14L) != 0) {



                if (Bwh != null) {
                    // read bwh.desc
                    _subDescBwh = Bwh.getDesc();
                    // read bwh.title
                    _titleBwh = Bwh.getTitle();
                    // read bwh.subscribed
                    bwhSubscribed1 = Bwh.isSubscribed();
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(bwhSubscribed1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read bwh.subscribed ? View.GONE : View.VISIBLE
                _subscribedViewGONEViewVISIBLE = ((bwhSubscribed1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read bwh.subscribed ? View.VISIBLE : View.GONE
                _subscribedViewVISIBLEViewGONE = ((bwhSubscribed1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each adapter gets the name applied last time (null on the first pass) and the new one;
        // tvBwh and tvBwhSub receive identical values.
        if ((dirtyFlags & 0x13L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivMore, mOldJavaLangStringDetailIcMoreSkinViewModelSkin, skinViewModelSkinDetailIcMoreSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, skinViewModelSkinBgTopBarSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, skinViewModelSkinBgListSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvBwh, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinTvNormalBlackSkinViewModelSkinJavaLangString);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvBwhSub, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinTvNormalBlackSkinViewModelSkinJavaLangString);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBwh, _titleBwh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBwhSub, _subDescBwh);
            // Exactly one label is visible: subscribed true hides tvSubscribe and shows
            // tvSubscribed, and false does the reverse.
            this.tvSubscribe.setVisibility(_subscribedViewGONEViewVISIBLE);
            this.tvSubscribed.setVisibility(_subscribedViewVISIBLEViewGONE);
        }
        // The mask 0x18 covers the font (0x8) and a full refresh; a null font is passed to
        // setTypeface as is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvSubscribe.setTypeface(font);
            this.tvSubscribed.setTypeface(font);
        }
        // Old names are replaced only after every adapter call above, so each call saw the
        // previous values, and only when the skin block ran, so they always match what was last
        // applied.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mOldJavaLangStringDetailIcMoreSkinViewModelSkin = skinViewModelSkinDetailIcMoreSkinViewModelSkinJavaLangString;
            this.mOldJavaLangStringBgTopBarSkinViewModelSkin = skinViewModelSkinBgTopBarSkinViewModelSkinJavaLangString;
            this.mOldJavaLangStringBgListSkinViewModelSkin = skinViewModelSkinBgListSkinViewModelSkinJavaLangString;
            this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin = skinViewModelSkinTvNormalBlackSkinViewModelSkinJavaLangString;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): bwh
        flag 3 (0x8L): font
        flag 4 (0x10L): null
    flag mapping end*/
}
