/*
 * Gives the top bar binding concrete form: the mapper walks the inflated tree into four slots, and
 * the constructor passes them to the base class in its own argument order. The layout has no
 * expressions, so the dirty flags only record whether a pass is pending, and each pass just clears
 * them.
 */
package cn.com.gartetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.gartetix.R;

/**
 * No expressions: the three texts are found by id (slots 1 to 3, root 0), and the only dirty bit is
 * 1, full invalidate.
 */
public class LayoutTopBarBindingImpl extends LayoutTopBarBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes; slot 0 is always the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_start, 1);
        sViewsWithIds.put(R.id.tv_center, 2);
        sViewsWithIds.put(R.id.tv_end, 3);
    }

    public LayoutTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three texts, and sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private LayoutTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects centre, end and start, so the slots go in as 2, 3, 1 rather
        // than in id order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the mapper used to find the root, so the view's tag is free for other
        // use.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with the single full-invalidate bit.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so zeroing the flags is all the work and makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
