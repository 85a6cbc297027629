/*
 * Binds the fragment_paper layout's views to three variables: a typeface, a skin view model and a
 * context. Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then acts on each group
 * of bits: it pushes values into the included header binding flTop or recomputes the root
 * background. The background string is rebuilt from the view model's skin LiveData, and its last
 * value is kept so the adapter receives both the old and the new value. The header's own bindings
 * run at the end of every pass.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class FragmentPaperBindingImpl extends FragmentPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 holds one include: the view tagged layout_header fills slot 1 using
        // R.layout.layout_header. The array is sized 3 to cover indexes 0 to 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // The view with id container is looked up by id and stored in slot 2, which the
        // constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // previous value of "bg_list" + skinViewModel.skin
    private String oldSkinBackground;
    public FragmentPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array: 0 is the root
        // ConstraintLayout, 1 the header binding and 2 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is the header and id 1 the skin LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (cn.com.talrelix.databinding.LayoutHeaderBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while it was being mapped; setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags already holds all ones
        // here and is replaced by 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is needed: every mask in executeBindings contains
                // 0x20, so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        flTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as well, even when this binding's own bits
        // are all clear.
        if (flTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6, 13 and 5 match the ids passed to notifyPropertyChanged by the font, skinViewModel
        // and ctx setters. Any other id returns false and changes nothing. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (5 == variableId) {
            setCtx((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Bit 3 (0x8) lies in both 0x28 and 0x2a, so it refreshes the header's view model and
            // also recomputes the background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setCtx(@Nullable android.content.Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // Bit 4 (0x10) lies only in mask 0x30, so it affects nothing but the header's setCtx
            // call.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the header's LiveData observers follow the same lifecycle.
        flTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlTop((cn.com.talrelix.databinding.LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlTop(cn.com.talrelix.databinding.LayoutHeaderBinding FlTop, int fieldId) {
        // fieldId 0 means the whole object changed. Bit 0 appears in no mask of executeBindings,
        // so it only makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // A new skin value sets bit 1 (0x2), which lies only in mask 0x2a, so it recomputes the
        // background and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.graphics.Typeface font = mFont;
        java.lang.String skinBackgroundString = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        android.content.Context ctx = mCtx;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;

        // 0x2a combines skin (0x2), skinViewModel (0x8) and invalidate all (0x20); any one of them
        // forces the background string to be rebuilt.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // This runs even with null, so replacing or clearing the view model moves the
                // observer off the old LiveData. Slot 1 matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, skinViewModelSkin);


                // With no view model or no value the string stays null, and Java concatenation
                // then appends the text null. A skin value of 2 yields bg_list2.
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinBackgroundString = skinViewModelSkin.getValue();
                }


                // read ("bg_list") + (skinViewModel.skin.getValue())
                skinBackgroundString = "bg_list" + skinBackgroundString;
        }
        // 0x30 is ctx (0x10) or invalidate all (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            this.flTop.setCtx(ctx);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.flTop.setFont(font);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.flTop.setSkinViewModel(skinViewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The adapter receives the previous string and the new one, so oldSkinBackground may
            // only be overwritten after this call.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.rootLayout, oldSkinBackground, skinBackgroundString);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                oldSkinBackground = skinBackgroundString;
        }
        // Runs last so the variables set on the header above take effect in this same pass.
        executeBindingsOn(flTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flTop
        flag 1 (0x2L): skinViewModel.skin
        flag 2 (0x4L): font
        flag 3 (0x8L): skinViewModel
        flag 4 (0x10L): ctx
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
