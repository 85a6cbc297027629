/*
 * Implements the news tab binding by recording which inputs changed in a bit mask and pushing only
 * the affected values into the views on the next pass. Each setter stores its variable, sets its
 * bit and requests a rebind, while changes in the header binding or the skin LiveData arrive
 * through onFieldChange and set their own bits. executeBindings takes and clears the mask under a
 * lock, forwards context, font and skin model to the included header, colours the root from the
 * current skin, wires the subscribe click to the handlers fragment, and lastly runs the header's
 * own pending bindings.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class NewsFragmentTabBindingImpl extends NewsFragmentTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at 0 includes layout_header, whose binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        // The indicator and pager are found by id into slots 3 and 4; rlSubscribe carries a
        // binding tag and takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mi, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mHandlersClickListener;
    /**
     * Background key applied in the previous pass, handed back to the skin adapter next to the new
     * key; null before the first pass.
     */
    private String oldSkinBackground;

    /**
     * Bits: 0x1 header changed, 0x2 skin value changed, 0x4 ctx, 0x8 font, 0x10 handlers, 0x20
     * skin model, 0x40 rebind everything.
     */
    private long mDirtyFlags = -1L;

    public NewsFragmentTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsFragmentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (cn.com.talrelix.databinding.LayoutHeaderBinding) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSubscribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 alone matches every mask in executeBindings, so
                // any other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated as well, so it also rebinds in full.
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
        // Work is pending if either this mask or the included header has something left.
        if (flTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6, 8 and 13 are the variable ids for ctx, font, handlers and skinViewModel; any
        // other id changes nothing and returns false, and a value of the wrong type fails the
        // cast.
        if (5 == variableId) {
            setCtx((android.content.Context) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else if (8 == variableId) {
            setHandlers((cn.com.talrelix.news.tab.NewsTabFragment) variable);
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
    public void setCtx(@Nullable android.content.Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers hear of the change now, but the views only change when executeBindings runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable cn.com.talrelix.news.tab.NewsTabFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner, so LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        flTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header binding and slot 1 the skin LiveData registered in executeBindings;
        // returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlTop((cn.com.talrelix.databinding.LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlTop(cn.com.talrelix.databinding.LayoutHeaderBinding FlTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1; the bit only keeps hasPendingBindings
                    // true until a pass runs executeBindingsOn on the header.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context ctx = mCtx;
        android.graphics.Typeface font = mFont;
        cn.com.talrelix.news.tab.NewsTabFragment handlers = mHandlers;
        java.lang.String oldSkinBackgroundHandlersSkinViewModelSkinGetValue = null;
        java.lang.String handlersSkinViewModelSkinGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String handlersSkinViewModelSkinGetValue = null;
        android.view.View.OnClickListener handlersOnClickSubscribeAndroid = null;

        // One listener object is created lazily and reused, retargeted to the current fragment;
        // with a null fragment the local stays null and the click handler is cleared below.
        if ((dirtyFlags & 0x50L) != 0) {
                if (handlers != null) {
                    // read handlers::onClickSubscribe(android.view.View)
                    handlersOnClickSubscribeAndroid = (((mHandlersClickListener == null) ? (mHandlersClickListener = new OnClickListenerImpl()) : mHandlersClickListener).setValue(handlers));
                }
        }
        // Mask 0x62 covers a new skin value, a new skin model or a full rebind. The registration
        // moves to the current model's skin LiveData, so later value changes reach slot 1. The key
        // is "bg_list" plus the value: "dark" gives "bg_listdark", and a null value gives
        // "bg_listnull" by Java string concatenation.
        if ((dirtyFlags & 0x62L) != 0) {
                    // read skinViewModel.skin
                    skinViewModelSkin = (skinViewModel != null) ? skinViewModel.getSkin() : null;
                    updateLiveDataRegistration(1, skinViewModelSkin);

                    if (skinViewModelSkin != null) {
                        // read skinViewModel.skin.getValue()
                        handlersSkinViewModelSkinGetValue = skinViewModelSkin.getValue();
                    }

                    // read ("bg_list") + (skinViewModel.skin.getValue())
                    handlersSkinViewModelSkinGetValue1 = ("bg_list") + (handlersSkinViewModelSkinGetValue);
                oldSkinBackgroundHandlersSkinViewModelSkinGetValue = handlersSkinViewModelSkinGetValue1;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.flTop.setCtx(ctx);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.flTop.setFont(font);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.flTop.setSkinViewModel(skinViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter gets the key from the previous pass and the new one; the new key is then
            // kept for the next pass.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, this.oldSkinBackground, oldSkinBackgroundHandlersSkinViewModelSkinGetValue);
            this.oldSkinBackground = oldSkinBackgroundHandlersSkinViewModelSkinGetValue;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.rlSubscribe.setOnClickListener(handlersOnClickSubscribeAndroid);
        }
        // Runs last so the header binds with the ctx, font and skin model set just above.
        executeBindingsOn(flTop);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.news.tab.NewsTabFragment value;
        /**
         * Returns null for a null fragment, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(cn.com.talrelix.news.tab.NewsTabFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubscribe(arg0); 
        }
    }
}
