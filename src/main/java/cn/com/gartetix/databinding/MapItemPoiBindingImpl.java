/*
 * Maps the six views of the POI list item and tracks which inputs have changed in a bit mask. When
 * bindings run, it shows or hides the selection icon and sets the title from the current
 * LocationEntity. setLocation and invalidateAll mark bits and request a rebind. executeBindings
 * takes a copy of the mask and clears it under the same lock, then writes to the views only when a
 * relevant bit was set.
 */
package cn.com.gartetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.gartetix.BR;
import cn.com.gartetix.LocationEntity;
import cn.com.gartetix.R;

public class MapItemPoiBindingImpl extends MapItemPoiBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists the views reached only by id, with no binding expression, each with its slot in the
     * bindings array. Slots 0, 1 and 2 hold the root, the title and the icon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the location changed and bit 2 means a full refresh. Bits 4 and 8 are only set
     * on a local copy in executeBindings, to record which way the selected flag went.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public MapItemPoiBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private MapItemPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[4], (TextView) bindings[1]);
        // Clears the tags of the views that receive binding expressions once they have been
        // mapped.
        this.ivPoiSelected.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Starting with the full-refresh bit makes the first executeBindings fill every view, even
        // before any location is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the location variable is known here. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.location == variableId) {
            this.setLocation((LocationEntity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLocation(@Nullable LocationEntity Location) {
        this.mLocation = Location;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    /**
     * Example: after setLocation with a selected entity the mask is 1, and 1 & 3 is nonzero. The
     * icon is then made VISIBLE (0) and the title gets the entity's name. With a null entity the
     * name stays null and selected stays false, so the icon becomes INVISIBLE (4) and the title is
     * given null.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and zeroed together under the lock. A setLocation that arrives during
        // the bind therefore keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LocationEntity Location = this.mLocation;
        boolean locationSelected = false;
        String Name = null;
        long locationDirty = dirtyFlags & 3L;
        int viewVISIBLE = 0;
        if (locationDirty != 0L) {
            if (Location != null) {
                locationSelected = Location.isSelected();
                Name = Location.getName();
            }

            if ((locationDirty & 3L) != 0L) {
                if (locationSelected) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if (!locationSelected) {
                viewVISIBLE = 4;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.ivPoiSelected.setVisibility(viewVISIBLE);
            TextViewBindingAdapter.setText(this.tvTitle, Name);
        }

    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so there is
     * nothing to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
