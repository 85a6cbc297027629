/*
 * Concrete binding for fragment_web_view_x5. It resolves the X5 WebView once from the inflated
 * views, and because there are no expressions, each binding pass only resets the dirty flag.
 */
package com.calbedor.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.library.R;

/**
 * No expressions: slot 0 is the root, slot 1 the web view found by its id.
 */
public class FragmentWebViewX5BindingImpl extends FragmentWebViewX5Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view's id goes to slot 1 and the root takes slot 0, which gives the mapBindings
        // array size of 2.
        sViewsWithIds.put(R.id.wv, 1);
    }

    /**
     * With every bit set at start, the binding reports pending work from construction.
     * invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentWebViewX5BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentWebViewX5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.smtt.sdk.WebView) bindings[1]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's layout tag is removed before setRootTag ties the root to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Has no views to update, so it only resets the flag and ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
