/*
 * Binds a tab layout of a root ConstraintLayout, an included header binding (flTop), a
 * MagicIndicator and a ViewPager to a Typeface, a SkinViewModel and a Context. Setters mark bits
 * in mDirtyFlags and request a rebind, and executeBindings snapshots those bits and updates only
 * the parts whose inputs changed. All three variables are forwarded to flTop. The view model's
 * skin LiveData is observed, so a skin change recomputes the root background key. flTop also
 * follows this binding's invalidation, pending state and lifecycle owner.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;

import com.calbedor.library.skin.SkinBindingAdapter;
import com.calbedor.library.skin.SkinViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BwhFragmentTabBindingImpl extends BwhFragmentTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root ConstraintLayout goes in 0, the header layout included in
        // the root goes in 1, and the indicator and pager, found by id, go in 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mi, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // background skin key applied on the previous binding pass
    private String mOldBackgroundSkin;
    // dirty bits: 0x1 flTop, 0x2 skin live data, 0x4 font, 0x8 skinViewModel, 0x10 ctx, 0x20 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BwhFragmentTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BwhFragmentTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is flTop and 1 is the skin LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutHeaderBinding) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, but invalidateAll replaces it with 0x20, so the first
        // pass runs every block of executeBindings.
        invalidateAll();
    }

    /**
     * The all-bits flag 0x20 is part of every mask in executeBindings, and flTop is invalidated
     * too, so both layouts rebind in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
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
        if (flTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setFont((Typeface) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((SkinViewModel) variable);
        }
        else if (5 == variableId) {
            setCtx((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps one order: store the value, set its dirty bit under the lock, notify the
     * property, then schedule a rebind.
     */
    public void setFont(@Nullable Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSkinViewModel(@Nullable SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setCtx(@Nullable Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The header binding gets the same owner, so its LiveData observation follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        flTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlTop((LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSkinViewModelSkin((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlTop(LayoutHeaderBinding FlTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(MutableLiveData<String> SkinViewModelSkin, int fieldId) {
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
        // Snapshot and clear under the lock, so bits that setters set while this runs stay in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface font = mFont;
        SkinViewModel skinViewModel = mSkinViewModel;
        MutableLiveData<String> skinViewModelSkin = null;
        String skinViewModelSkin_getValue = null;
        String ctxBgListSkinViewModelSkin = null;
        Context ctx = mCtx;

        // 0x2a = 0x20 all | 0x8 skinViewModel | 0x2 skin value, so a skin change alone (0x2) still
        // enters this block.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Observes the current skin LiveData as local field 1; with no view model this
                // call receives null.
                updateLiveDataRegistration(1, skinViewModelSkin);

                // A skin value of dark gives bg_listdark, and a null value gives bg_listnull by
                // Java concatenation.
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkin_getValue = skinViewModelSkin.getValue();
                }

                // read "bg_list" + skinViewModel.skin.getValue()
                ctxBgListSkinViewModelSkin = "bg_list" + skinViewModelSkin_getValue;
        }
        // 0x30 = all | ctx; the context, font and view model each reach flTop only when their own
        // bit or the all bit is set.
        if ((dirtyFlags & 0x30L) != 0) {
            flTop.setCtx(ctx);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            flTop.setFont(font);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            flTop.setSkinViewModel(skinViewModel);
        }
        // The previous key is passed along with the new one, so this call must come before
        // mOldBackgroundSkin is overwritten below.
        if ((dirtyFlags & 0x2aL) != 0) {
            SkinBindingAdapter.setBackgroundColor(mboundView0, mOldBackgroundSkin, ctxBgListSkinViewModelSkin);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // remember "bg_list" + skinViewModel.skin.getValue()
                mOldBackgroundSkin = ctxBgListSkinViewModelSkin;
        }
        // Runs the header's pending bindings now, after its variables were set above, so both
        // layouts update in the same pass.
        executeBindingsOn(flTop);
    }
}
