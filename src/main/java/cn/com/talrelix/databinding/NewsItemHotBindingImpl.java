/*
 * Binds the hot news item: the font and skin model setters set bits and request a rebind, and
 * executeBindings applies only what changed. The skin model colours the divider view and the time
 * label through SkinBindingAdapter with the keys "list_divider" and "tv_normal_black", and the
 * font becomes the time label's typeface. The context is stored without any effect on the views,
 * and no observable fields are tracked.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class NewsItemHotBindingImpl extends NewsItemHotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the banner is found by id, in slot 3; the root, the time label and the divider
        // carry binding tags and fill slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    /**
     * Bits: 0x1 font, 0x2 skin model, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public NewsItemHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsItemHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks in executeBindings, so a full rebind restyles the divider
                // and label and reapplies the typeface.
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
        // Ids 6, 13 and 5 map to font, skinViewModel and ctx; other ids return false.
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

    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCtx(@Nullable android.content.Context Ctx) {
        // Only stores the value: no dirty bit, no notification and no rebind, and no binding in
        // executeBindings reads it.
        this.mCtx = Ctx;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setter racing with this pass sets bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        android.graphics.Typeface font = mFont;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        // 0xa is a new skin model or a full rebind; both views are styled with the same, possibly
        // null, model.
        if ((dirtyFlags & 0xaL) != 0) {
            com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.mboundView2, ("list_divider"), skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvTime, ("tv_normal_black"), skinViewModel);
        }
        // 0x9 is a new font or a full rebind, so a null font is applied too.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvTime.setTypeface(font);
        }
    }
}
