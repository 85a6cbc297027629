/*
 * Holds the location screen's binding state: seven slots, including the included top bar and an
 * unnamed button, plus dirty bits that say what to redo on the next pass. The setters and
 * onFieldChange set bits under the object lock and request a rebind. executeBindings takes and
 * clears the bits, then runs only the parts whose bits are set. Lifecycle owner, invalidation and
 * pending checks are all passed on to the top bar binding.
 */
package cn.com.gartetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

import cn.com.gartetix.BR;
import cn.com.gartetix.LocationFragment;
import cn.com.gartetix.R;

/**
 * Slots: 0 root, 1 included top bar, 2 "back to my location" button, 3 to 6 the views found by id.
 * Dirty bits: 0x1 top bar, 0x2 fragment, 0x4 full invalidate.
 */
public class MapFragmentLocationBindingImpl extends MapFragmentLocationBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total; at the root (index 0), slot 1 is filled with a binding of
        // layout_top_bar.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_top_bar"}, new int[] {1}, new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id; slot 2 has no id entry because the mapper finds it by its
        // binding tag.
        sViewsWithIds.put(R.id.mv, 3);
        sViewsWithIds.put(R.id.ll_bottom_sheet, 4);
        sViewsWithIds.put(R.id.et_poi, 5);
        sViewsWithIds.put(R.id.rv_poi, 6);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private OnClickListenerImpl mFragmentOnBackToCurrentLocationAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, until invalidateAll in the constructor narrows it to the
     * full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public MapFragmentLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must match the slot indexes used in the static block and in the
        // constructor casts.
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private MapFragmentLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0 is the top bar binding.
        super(bindingComponent, root, 1, (EditText) bindings[5], (LinearLayout) bindings[4], (MapView) bindings[3],
                (LayoutTopBarBinding) bindings[1], (RecyclerView) bindings[6]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button is kept privately because only executeBindings touches it, to set its click
        // listener.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: executeBindings treats it as covering every other bit.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the child too, or the top bar would wait for its own trigger.
        rlTop.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the child has bits set; the child is asked only when
        // this binding's flags are zero.
        return rlTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and leaves the binding unchanged.
        if (BR.fragment == variableId) {
            this.setFragment((LocationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable LocationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 2 makes the next pass rebuild the click listener.
            this.mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that the property changed before the rebind is queued.
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        rlTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reacts only to a whole-object change of field 0, the top bar; any other change returns
        // false and causes no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change arriving during the pass sets
            // bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocationFragment fragment = this.mFragment;
        View.OnClickListener fragmentOnBackToCurrentLocation = null;

        // Mask 6 is fragment (2) or full invalidate (4); a pass caused only by the top bar (1)
        // leaves the listener alone.
        if ((dirtyFlags & 6L) != 0L) {
            // A null fragment leaves the button without a listener.
            if (fragment != null) {
                // One listener object is created lazily and then repointed. After setFragment(a)
                // and then setFragment(b), the same instance forwards clicks to b.
                fragmentOnBackToCurrentLocation = (mFragmentOnBackToCurrentLocationAndroidViewViewOnClickListener == null
                        ? (mFragmentOnBackToCurrentLocationAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mFragmentOnBackToCurrentLocationAndroidViewViewOnClickListener).setValue(fragment);
            }
            this.mboundView2.setOnClickListener(fragmentOnBackToCurrentLocation);
        }
        // The top bar's own pending work runs inside this pass, after this screen's views.
        executeBindingsOn(rlTop);
    }

    /**
     * Forwards a click to the current fragment's onBackToCurrentLocation with the clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LocationFragment value;

        public OnClickListenerImpl setValue(LocationFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller set a null listener in a single
            // expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackToCurrentLocation(arg0);
        }
    }
}
