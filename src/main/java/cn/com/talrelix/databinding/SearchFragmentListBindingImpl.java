/*
 * Implements the search list binding. The constructor maps the layout's views into a 17-slot
 * array, hands them to the parent and requests a first full rebind. Setting the skin view model or
 * the font, or a change reported for the skin LiveData through onFieldChange, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under a lock and
 * builds three skin resource names by appending the current skin value. It applies these names
 * through SkinBindingAdapter together with the names from the previous pass, sets the font on five
 * text views, and stores the new names for the next pass.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class SearchFragmentListBindingImpl extends SearchFragmentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are placed by id into slots 8 to 16. Slot 0 holds
        // the root and slots 1 to 7 hold the views that the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.top_holder, 9);
        sViewsWithIds.put(R.id.ll_search, 10);
        sViewsWithIds.put(R.id.rl_clear, 11);
        sViewsWithIds.put(R.id.ll_list_root, 12);
        sViewsWithIds.put(R.id.ptr, 13);
        sViewsWithIds.put(R.id.ll_history, 14);
        sViewsWithIds.put(R.id.iv_clear_history, 15);
        sViewsWithIds.put(R.id.rv_history, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // skin values from the last binding pass
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;

    public SearchFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, matching the slots 0 to 16 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the skin LiveData is the only observed object,
        // tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the root and on each view the bindings write to, once mapBindings has
        // located them.
        this.etSearch.setTag(null);
        this.ivTopBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSearch.setTag(null);
        this.tvCancel.setTag(null);
        this.tvContent.setTag(null);
        this.tvNotice.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root view
        // returns this object.
        setRootTag(root);
        // Marks all bindings dirty so the first pass applies both the skin and the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is in both masks that executeBindings checks, 0xb and 0xc, so this
                // single bit makes every block run. It also replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id setSkinViewModel passes to notifyPropertyChanged, and 6 is the id setFont
        // passes. Any other id stores nothing and returns false.
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Flag 1 is in the 0xb mask, so a new view model makes the next pass re-read its skin
            // LiveData and re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Flag 2 is in the 0xc mask only, so a font change re-applies the typefaces without
            // rebuilding the skin names.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the skin LiveData registered in executeBindings. Other ids report
            // no change.
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1) and returns true, which tells the base class that a
        // rebind is needed.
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelSkinResourcesGetStringR_string_bg_list_java_lang_null = null;
        java.lang.String skinViewModelSkinValueTvNormalBlack = null;
        java.lang.String skinViewModelSkinResourcesGetStringR_string_bg_top_bar_java_lang_null = null;
        android.graphics.Typeface font = mFont;
        java.lang.String skinViewModelSkinValue = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (skinViewModel != null) {
                    // read SkinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Runs on every skin pass, so the observed LiveData follows whichever view model
                // is currently set; onChangeSkinViewModelSkin depends on this registration.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // With no view model or no value this stays null, and the concatenations below
                // then produce names such as "bg_listnull". A value of "2" gives
                // "tv_normal_black2", "bg_list2" and "bg_top_bar2".
                if (skinViewModelSkin != null) {
                    // read SkinViewModel.skin.getValue()
                    skinViewModelSkinValue = skinViewModelSkin.getValue();
                }


                // read ("tv_normal_black") + (SkinViewModel.skin.getValue())
                skinViewModelSkinValueTvNormalBlack = ("tv_normal_black") + (skinViewModelSkinValue);


                // read ("bg_list") + (SkinViewModel.skin.getValue())
                skinViewModelSkinResourcesGetStringR_string_bg_list_java_lang_null = ("bg_list") + (skinViewModelSkinValue);


                // read ("bg_top_bar") + (SkinViewModel.skin.getValue())
                skinViewModelSkinResourcesGetStringR_string_bg_top_bar_java_lang_null = ("bg_top_bar") + (skinViewModelSkinValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Each adapter call gets the name applied on the previous pass and the new name.
            // etSearch and tvNotice share the tv_normal_black name and its stored old value.
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.etSearch, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinValueTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, mOldJavaLangStringBgTopBarSkinViewModelSkin, skinViewModelSkinResourcesGetStringR_string_bg_top_bar_java_lang_null);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.rvSearch, mOldJavaLangStringBgListSkinViewModelSkin, skinViewModelSkinResourcesGetStringR_string_bg_list_java_lang_null);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvNotice, mOldJavaLangStringTvNormalBlackSkinViewModelSkin, skinViewModelSkinValueTvNormalBlack);
        }
        // Runs on a font change (flag 2) or a full invalidation (flag 3). A null font goes
        // straight to setTypeface.
        if ((dirtyFlags & 0xcL) != 0) {

            this.etSearch.setTypeface(font);
            this.tvCancel.setTypeface(font);
            this.tvContent.setTypeface(font);
            this.tvNotice.setTypeface(font);
            this.tvTitle.setTypeface(font);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Saved only after the adapters have run, so the next pass passes these names in as
            // the old values. On the first pass the old values are null.
            this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin = skinViewModelSkinValueTvNormalBlack;
            this.mOldJavaLangStringBgTopBarSkinViewModelSkin = skinViewModelSkinResourcesGetStringR_string_bg_top_bar_java_lang_null;
            this.mOldJavaLangStringBgListSkinViewModelSkin = skinViewModelSkinResourcesGetStringR_string_bg_list_java_lang_null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SkinViewModel.skin
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): font
        flag 3 (0x8L): null
    flag mapping end*/
}
