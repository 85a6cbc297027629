/*
 * Concrete binding for activity_web_view that keeps the back, close and more icons and the top
 * background in step with the current skin. Views are located once in the constructor. After that,
 * a new model via setSkinViewModel, a new value from the model's skin LiveData via onFieldChange,
 * or invalidateAll each ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the same lock and reads the skin suffix. It builds one
 * resource name per view and passes each name, together with the name from the previous pass, to
 * the skin adapters. The bits are 0x1 for a skin value change, 0x2 for a replaced model and 0x4
 * for full invalidation.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are absent because those views
     * are found through their layout tags; they are the root, top background, back, close and more
     * views, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.top_holder, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.fl_interact_bar, 10);
    }

    // old vars for runtime diffing
    private java.lang.String mOldJavaLangStringDetailIcBackSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringDetailIcCloseSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringDetailIcMoreSkinViewModelSkin;
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;
    /**
     * Starts with every bit set so the binding never reads as clean before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The slot count 11 covers indices 0 to 10, used by the id table and the casts below.
     */
    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the array built by mapBindings to its field. The field count of 1
     * reserves one observer slot, used for the skin LiveData at local id 0.
     */
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that were used to locate these five views, leaving the tag free for
        // other use.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.ivMore.setTag(null);
        this.ivTopBg.setTag(null);
        this.rootContainer.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first pass to compute every value even before a model is set; with no model
        // the skin value stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already satisfies every mask in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x4L;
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

    /**
     * Any id other than 13 returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: skinViewModel
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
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
            // Bit 0x2 marks the model as replaced, so the next pass re-reads its skin LiveData and
            // re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of the change before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed field fires. Local id 0 is the skin LiveData
     * registered in executeBindings, and it is the only id registered here.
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
        // Field id 0 stands for the whole LiveData having changed. Returning true tells the base
        // class the change needs a rebind.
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
        // Reading and clearing under one lock means a bit set while this pass runs stays in
        // mDirtyFlags and drives the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelSkinGetValue = null;
        java.lang.String javaLangStringDetailIcBackSkinViewModelSkin = null;
        java.lang.String javaLangStringDetailIcCloseSkinViewModelSkin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String javaLangStringDetailIcMoreSkinViewModelSkin = null;
        java.lang.String javaLangStringBgListSkinViewModelSkin = null;

        // Mask 0x7 covers all three causes, so any one of them re-reads the skin and recomputes
        // all four names.
        if ((dirtyFlags & 0x7L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Runs even when the model is null, so the observer on an earlier model's LiveData
                // is dropped; otherwise the new LiveData takes slot 0.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // Example: a skin value of "2" gives "detail_ic_back2" and "bg_list2" below. A
                // null value is appended by Java string concatenation as the text "null".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("detail_ic_back") + (skinViewModel.skin.getValue())
                javaLangStringDetailIcBackSkinViewModelSkin = ("detail_ic_back") + (skinViewModelSkinGetValue);
                // read ("detail_ic_more") + (skinViewModel.skin.getValue())
                javaLangStringDetailIcMoreSkinViewModelSkin = ("detail_ic_more") + (skinViewModelSkinGetValue);
                // read ("bg_list") + (skinViewModel.skin.getValue())
                javaLangStringBgListSkinViewModelSkin = ("bg_list") + (skinViewModelSkinGetValue);
                // read ("detail_ic_close") + (skinViewModel.skin.getValue())
                javaLangStringDetailIcCloseSkinViewModelSkin = ("detail_ic_close") + (skinViewModelSkinGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each adapter receives the view, the name from the last pass and the new name, in
            // that order.
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivBack, mOldJavaLangStringDetailIcBackSkinViewModelSkin, javaLangStringDetailIcBackSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivClose, mOldJavaLangStringDetailIcCloseSkinViewModelSkin, javaLangStringDetailIcCloseSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivMore, mOldJavaLangStringDetailIcMoreSkinViewModelSkin, javaLangStringDetailIcMoreSkinViewModelSkin);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.ivTopBg, mOldJavaLangStringBgListSkinViewModelSkin, javaLangStringBgListSkinViewModelSkin);
        }
        // The names are saved only after the adapters ran, so the next pass hands them over as the
        // previous values.
        if ((dirtyFlags & 0x7L) != 0) {
                mOldJavaLangStringDetailIcBackSkinViewModelSkin = javaLangStringDetailIcBackSkinViewModelSkin;
                mOldJavaLangStringDetailIcCloseSkinViewModelSkin = javaLangStringDetailIcCloseSkinViewModelSkin;
                mOldJavaLangStringDetailIcMoreSkinViewModelSkin = javaLangStringDetailIcMoreSkinViewModelSkin;
                mOldJavaLangStringBgListSkinViewModelSkin = javaLangStringBgListSkinViewModelSkin;
        }
    }
}
