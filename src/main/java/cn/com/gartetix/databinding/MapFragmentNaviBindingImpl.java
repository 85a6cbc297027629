/*
 * Holds the navigation screen's binding state: dirty bits, cached click listeners, and a LiveData
 * registration on the view model's destination. Setting the fragment or view model, or a change in
 * the top bar or destination, sets a bit under the lock and requests a rebind. executeBindings
 * then takes the bits, rebuilds listeners and texts only where a mask matches, and finally runs
 * the top bar's pending bindings.
 */
package cn.com.gartetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.map.MapView;

import cn.com.gartetix.BR;
import cn.com.gartetix.LocationEntity;
import cn.com.gartetix.NaviFragment;
import cn.com.gartetix.NaviViewModel;
import cn.com.gartetix.R;

/**
 * Slots: 0 root, 1 included top bar, 2 "back to destination" button, 3 destination name, 4
 * destination address, 5 navigation button, 6 map view. Dirty bits: 0x1 top bar, 0x2 destination
 * live data, 0x4 fragment, 0x8 view model, 0x10 full invalidate.
 */
public class MapFragmentNaviBindingImpl extends MapFragmentNaviBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; slot 1 at the root is the included layout_top_bar.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_top_bar"}, new int[] {1}, new int[] {R.layout.layout_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Only the map view is found by id; slots 2 to 5 have bound expressions and are found by
        // their binding tags.
        sViewsWithIds.put(R.id.mv, 6);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Cached so that a rebind repoints the existing listener instead of allocating a new one each
     * time.
     */
    @Nullable
    private OnClickListenerImpl mFragmentOnBackToDestinationAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFragmentOnNavigationAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public MapFragmentNaviBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the indexes in the static block and the constructor.
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    /**
     * Each bound view's tag is cleared after mapping, so the views' tags are free for other use.
     */
    private MapFragmentNaviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the top bar binding, 1 the destination live data.
        super(bindingComponent, root, 2, (MapView) bindings[6], (LayoutTopBarBinding) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of both masks in executeBindings, so it forces listeners and texts
            // alike.
            this.mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh also redraws the top bar.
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
        // The child is asked only when this binding has nothing pending.
        return rlTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing.
        if (BR.fragment == variableId) {
            this.setFragment((NaviFragment) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((NaviViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable NaviFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x4 makes the next pass rebuild both click listeners.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable NaviViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass fetch the new model's destination live data and
            // re-observe it.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so LiveData observation in it follows the same lifecycle.
        rlTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count; a change to a single property never sets a bit.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            // Field 0 is the top bar binding.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            // Field 1 is the destination live data registered in executeBindings; a new value sets
            // 0x2, so only the texts are redone.
            case 1:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes made during the pass
            // schedule a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NaviFragment fragment = this.mFragment;
        NaviViewModel viewModel = this.mViewModel;
        View.OnClickListener fragmentOnBackToDestination = null;
        View.OnClickListener fragmentOnNavigation = null;
        MutableLiveData<LocationEntity> viewModelDestination = null;
        LocationEntity destination = null;
        String destinationName = null;
        String destinationAddress = null;

        // 0x14 is fragment or full invalidate. With a null fragment both listeners stay null and
        // the buttons are cleared below.
        if ((dirtyFlags & 0x14L) != 0L && fragment != null) {
            fragmentOnBackToDestination = (mFragmentOnBackToDestinationAndroidViewViewOnClickListener == null
                    ? (mFragmentOnBackToDestinationAndroidViewViewOnClickListener = new OnClickListenerImpl())
                    : mFragmentOnBackToDestinationAndroidViewViewOnClickListener).setValue(fragment);
            fragmentOnNavigation = (mFragmentOnNavigationAndroidViewViewOnClickListener == null
                    ? (mFragmentOnNavigationAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                    : mFragmentOnNavigationAndroidViewViewOnClickListener).setValue(fragment);
        }
        // 0x1a = destination live data | view model | all.
        if ((dirtyFlags & 0x1aL) != 0L) {
            if (viewModel != null) {
                // getDestination may return null; the chain below turns any missing link into null
                // texts.
                viewModelDestination = viewModel.getDestination();
            }
            // Re-registered on each such pass, so slot 1 follows the current view model's live data.
            updateLiveDataRegistration(1, viewModelDestination);
            // For example, a live data holding no value yet leaves destination null, so both text
            // views receive null.
            if (viewModelDestination != null) {
                destination = viewModelDestination.getValue();
            }
            if (destination != null) {
                destinationName = destination.getName();
                destinationAddress = destination.getAddress();
            }
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            // Both buttons change together because they depend on the same fragment bit.
            this.mboundView2.setOnClickListener(fragmentOnBackToDestination);
            this.mboundView5.setOnClickListener(fragmentOnNavigation);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // redrawing with the same destination is cheap.
            TextViewBindingAdapter.setText(this.mboundView3, destinationName);
            TextViewBindingAdapter.setText(this.mboundView4, destinationAddress);
        }
        // Runs the top bar's pending work as part of this pass.
        executeBindingsOn(rlTop);
    }

    /**
     * Forwards a click on the "back to destination" button to the fragment's onBackToDestination.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private NaviFragment value;

        public OnClickListenerImpl setValue(NaviFragment value) {
            this.value = value;
            // A null return lets executeBindings clear the listener in the same expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackToDestination(arg0);
        }
    }

    /**
     * Forwards a click on the navigation button to the fragment's onNavigation.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private NaviFragment value;

        public OnClickListenerImpl1 setValue(NaviFragment value) {
            this.value = value;
            // Same null convention as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNavigation(arg0);
        }
    }
}
