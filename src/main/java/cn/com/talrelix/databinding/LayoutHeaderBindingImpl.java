/*
 * Binds a header layout's views to a skin view model, a Context and a Typeface. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, then re-reads just the LiveData values whose bits are
 * set, re-registers observers on them and pushes the values to views through binding adapters.
 * Three click listeners are attached on the full-invalidate pass and route by numeric id to one
 * callback method, which forwards to static handlers with the current Context. Every read or write
 * of mDirtyFlags is guarded by the binding's own monitor.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

/**
 * As an OnClickListener.Listener, this binding receives the clicks from the three listener objects
 * it creates, each tagged with an id from 1 to 3.
 */
public class LayoutHeaderBindingImpl extends LayoutHeaderBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so they are found by id: the top
        // holder goes to bindings slot 11 and the search icon to slot 12, matching the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_holder, 11);
        sViewsWithIds.put(R.id.iv_search, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * The listener objects are kept in fields so that the same instances are reattached whenever
     * the 0x200 full-invalidate bit is processed.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    // values
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;

    /**
     * mapBindings fills a 13-element array (slots 0 to 12). Slots 11 and 12 come from
     * sViewsWithIds and the rest from the layout's tagged views, and the private constructor then
     * unpacks the array.
     */
    public LayoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, one for each LiveData watched through
        // updateLiveDataRegistration ids 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The tags were only needed to locate views while mapping, so each view's tag is cleared
        // once a field holds it.
        this.flTop.setTag(null);
        this.ivTopBar.setTag(null);
        this.llLocation.setTag(null);
        this.llMine.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlSearch.setTag(null);
        this.tvDistrict.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new cn.com.talrelix.generated.callback.OnClickListener(this, 3);
        // Ids 3, 2 and 1 must match the cases in _internalCallbackOnClick. mCallback11 goes to the
        // location row, mCallback10 to the mine row and mCallback9 to the search box.
        mCallback10 = new cn.com.talrelix.generated.callback.OnClickListener(this, 2);
        mCallback9 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        // This runs last so that every field above is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed: only bit 9 (0x200) is set. Every mask
                // tested in executeBindings contains 0x200, so the next pass re-reads and
                // reapplies everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change or invalidation and the
     * executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id to the typed setter and returns false for any other id,
     * telling the caller the variable is not part of this layout. The cast throws
     * ClassCastException if the value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 13: skinViewModel, 5: ctx, 6: font
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (5 == variableId) {
            setCtx((android.content.Context) variable);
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
     * A new view model sets bit 6 (0x40). Every per-LiveData mask (0x241 to 0x260) includes 0x40,
     * so all six LiveData are fetched again from the new object and re-registered.
     */
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 7 (0x80) appears in no mask of executeBindings, so a new Context changes no view. The
     * click callback reads mCtx only when a click arrives.
     */
    @Override
    public void setCtx(@Nullable android.content.Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) is tested only by the 0x300 mask, which reapplies the typeface to the three
     * text views.
     */
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId 0 to 5 changes. Each handler sets only
     * that field's bit, so only the views that depend on it are refreshed, and a true return means
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSkinViewModelGetThemColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSkinViewModelGetSearchPlaceholderColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSkinViewModelHeaderImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSkinViewModelGetSearchBorderColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSkinViewModelGetNavLogoUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, and any other id returns false. The five handlers
     * below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelGetThemColor(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelGetThemColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelGetSearchPlaceholderColor(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelGetSearchPlaceholderColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelHeaderImg(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelHeaderImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelGetSearchBorderColor(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelGetSearchBorderColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelGetNavLogoUrl(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelGetNavLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that lands while views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skinViewModelSkinGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelGetNavLogoUrl = null;
        java.lang.String skinViewModelGetThemColorGetValue = null;
        java.lang.String javaLangStringBgTopBarSkinViewModelSkin = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelHeaderImgGetValue = null;
        android.content.Context ctx = mCtx;
        java.lang.String skinViewModelGetSearchPlaceholderColorGetValue = null;
        java.lang.String skinViewModelGetNavLogoUrlGetValue = null;
        java.lang.String skinViewModelGetSearchBorderColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelHeaderImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelGetSearchPlaceholderColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelGetSearchBorderColor = null;
        android.graphics.Typeface font = mFont;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelGetThemColor = null;

        // 0x27f is the union of every mask below that reads the view model (bits 0 to 6 plus
        // 0x200). When only ctx or font changed, all LiveData reading is skipped.
        if ((dirtyFlags & 0x27fL) != 0) {


            // 0x241 = skin LiveData (0x1) | view model (0x40) | full invalidate (0x200).
            // Re-registering under id 0 moves the observer to the current LiveData, or clears it
            // when that is null. A skin value of "_dark" gives the name "bg_top_bar_dark", and a
            // null value concatenates as "bg_top_barnull".
            if ((dirtyFlags & 0x241L) != 0) {
                    // read skinViewModel.skin
                    skinViewModelSkin = (skinViewModel != null) ? skinViewModel.getSkin() : null;
                    updateLiveDataRegistration(0, skinViewModelSkin);


                    if (skinViewModelSkin != null) {
                        // read skinViewModel.skin.getValue()
                        skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                    }


                    // read ("bg_top_bar") + (skinViewModel.skin.getValue())
                    javaLangStringBgTopBarSkinViewModelSkin = ("bg_top_bar") + (skinViewModelSkinGetValue);
            }
            // The theme colour follows the same pattern (id 1, bit 0x2), and its value feeds four
            // views in the 0x242 block further down.
            if ((dirtyFlags & 0x242L) != 0) {
                    // read skinViewModel.getThemColor
                    skinViewModelGetThemColor = (skinViewModel != null) ? skinViewModel.getThemColor() : null;
                    updateLiveDataRegistration(1, skinViewModelGetThemColor);


                    if (skinViewModelGetThemColor != null) {
                        // read skinViewModel.getThemColor.getValue()
                        skinViewModelGetThemColorGetValue = skinViewModelGetThemColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x244L) != 0) {
                    // read skinViewModel.getSearchPlaceholderColor
                    skinViewModelGetSearchPlaceholderColor = (skinViewModel != null) ? skinViewModel.getSearchPlaceholderColor() : null;
                    updateLiveDataRegistration(2, skinViewModelGetSearchPlaceholderColor);


                    if (skinViewModelGetSearchPlaceholderColor != null) {
                        // read skinViewModel.getSearchPlaceholderColor.getValue()
                        skinViewModelGetSearchPlaceholderColorGetValue = skinViewModelGetSearchPlaceholderColor.getValue();
                    }
            }
            // The header image uses id 3 and bit 0x8. ivTopBar also gets the skin drawable in the
            // 0x241 block, and when both run in one pass the header image is applied first.
            if ((dirtyFlags & 0x248L) != 0) {
                    // read skinViewModel.headerImg
                    skinViewModelHeaderImg = (skinViewModel != null) ? skinViewModel.getHeaderImg() : null;
                    updateLiveDataRegistration(3, skinViewModelHeaderImg);


                    if (skinViewModelHeaderImg != null) {
                        // read skinViewModel.headerImg.getValue()
                        skinViewModelHeaderImgGetValue = skinViewModelHeaderImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x250L) != 0) {
                    // read skinViewModel.getSearchBorderColor
                    skinViewModelGetSearchBorderColor = (skinViewModel != null) ? skinViewModel.getSearchBorderColor() : null;
                    updateLiveDataRegistration(4, skinViewModelGetSearchBorderColor);


                    if (skinViewModelGetSearchBorderColor != null) {
                        // read skinViewModel.getSearchBorderColor.getValue()
                        skinViewModelGetSearchBorderColorGetValue = skinViewModelGetSearchBorderColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x260L) != 0) {
                    // read skinViewModel.getNavLogoUrl
                    skinViewModelGetNavLogoUrl = (skinViewModel != null) ? skinViewModel.getNavLogoUrl() : null;
                    updateLiveDataRegistration(5, skinViewModelGetNavLogoUrl);


                    if (skinViewModelGetNavLogoUrl != null) {
                        // read skinViewModel.getNavLogoUrl.getValue()
                        skinViewModelGetNavLogoUrlGetValue = skinViewModelGetNavLogoUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x248L) != 0) {

            cn.com.talrelix.util.AppBindingAdapter.setHeaderImg(this.ivTopBar, skinViewModelHeaderImgGetValue);
        }
        // The adapter receives the drawable name kept from the last pass together with the new
        // one. On the first pass the old value is still null.
        if ((dirtyFlags & 0x241L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, javaLangStringBgTopBarSkinViewModelSkin);
        }
        // Only a full invalidate (bit 0x200) attaches the click listeners, so ordinary data
        // changes never reset them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.llLocation.setOnClickListener(mCallback11);
            this.llMine.setOnClickListener(mCallback10);
            this.rlSearch.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            cn.com.talrelix.util.AppBindingAdapter.setLogoImg(this.mboundView2, skinViewModelGetNavLogoUrlGetValue);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            cn.com.talrelix.util.AppBindingAdapter.setTextColor(this.mboundView4, skinViewModelGetSearchPlaceholderColorGetValue);
        }
        // 0x300 = font (0x100) | full invalidate. A null Typeface is passed to setTypeface as it
        // is.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView4.setTypeface(font);
            this.mboundView7.setTypeface(font);
            this.tvDistrict.setTypeface(font);
        }
        // One theme colour string tints the mine and location icons, each with its own drawable
        // resource, and colours the two labels.
        if ((dirtyFlags & 0x242L) != 0) {

            cn.com.talrelix.util.AppBindingAdapter.setTrstint(this.mboundView6, skinViewModelGetThemColorGetValue, R.drawable.main_ic_mine);
            cn.com.talrelix.util.AppBindingAdapter.setTextColor(this.mboundView7, skinViewModelGetThemColorGetValue);
            cn.com.talrelix.util.AppBindingAdapter.setTrstint(this.mboundView9, skinViewModelGetThemColorGetValue, R.drawable.main_ic_location);
            cn.com.talrelix.util.AppBindingAdapter.setTextColor(this.tvDistrict, skinViewModelGetThemColorGetValue);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            cn.com.talrelix.util.AppBindingAdapter.setShapeStyl(this.rlSearch, skinViewModelGetSearchBorderColorGetValue);
        }
        // The old name is updated last and under the same mask as its use, so the next pass hands
        // the adapter the name applied in this one.
        if ((dirtyFlags & 0x241L) != 0) {

            mOldJavaLangStringBgTopBarSkinViewModelSkin = javaLangStringBgTopBarSkinViewModelSkin;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id given to each listener: 3 is the location row and also passes the
        // clicked view, 2 is the mine row and 1 is the search box. mCtx is read at click time, so
        // it is null if setCtx was never called.
        switch(sourceId) {
            case 3: {
                cn.com.talrelix.main.HeadClicker.onDistrictClick(mCtx, callbackArg_0);
                break;
            }
            case 2: {
                cn.com.talrelix.main.HeadClicker.onMineClick(mCtx);
                break;
            }
            case 1: {
                cn.com.talrelix.main.HeadClicker.onSearch(mCtx);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): skinViewModel.getThemColor
        flag 2 (0x4L): skinViewModel.getSearchPlaceholderColor
        flag 3 (0x8L): skinViewModel.headerImg
        flag 4 (0x10L): skinViewModel.getSearchBorderColor
        flag 5 (0x20L): skinViewModel.getNavLogoUrl
        flag 6 (0x40L): skinViewModel
        flag 7 (0x80L): ctx
        flag 8 (0x100L): font
        flag 9 (0x200L): null
    flag mapping end*/
}
