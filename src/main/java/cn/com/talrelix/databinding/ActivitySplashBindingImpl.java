/*
 * Maps the splash layout's seven views, keeps a bit mask of which variables changed, and in
 * executeBindings puts click listeners on ivAd and pbSplash. Each setter sets its bit under the
 * instance lock and requests a rebind; executeBindings takes and clears the mask under the same
 * lock, then redoes only the work whose inputs changed. pbSplash gets a reused OnClickListenerImpl
 * that forwards to the activity current at the last rebind. ivAd gets the fixed mCallback1, which
 * calls back into _internalCallbackOnClick and reads both variables at click time.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

/**
 * Dirty bits: 0x1 splashActivity, 0x2 viewmodel, 0x4 full invalidate. pbSplash clicks go to
 * splashActivity.onClick; ivAd clicks call splashActivity.onAdClick with the ad value read at
 * click time.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bindings sit at indices 3 to 6 of the bindings array; indices 0 to
        // 2 (root, ivAd, pbSplash) come from the layout's binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_ad, 3);
        sViewsWithIds.put(R.id.vv_ad, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.tv_skip, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private OnClickListenerImpl mSplashActivityOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: one slot for each mapped view index, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (cn.com.talrelix.splash.widget.CountdownProgressView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[4]
            );
        this.ivAd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbSplash.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first executeBindings attaches mCallback1 to ivAd
        // and the activity listener to pbSplash.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x4 alone already drives every branch in
                // executeBindings: 0x4 & 0x5 and 0x4 & 0x4 are both nonzero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: splashActivity, 16: viewmodel
        if (14 == variableId) {
            setSplashActivity((cn.com.talrelix.splash.SplashActivity) variable);
        }
        else if (16 == variableId) {
            setViewmodel((cn.com.talrelix.splash.SplashViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashActivity(@Nullable cn.com.talrelix.splash.SplashActivity SplashActivity) {
        this.mSplashActivity = SplashActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // pbSplash's listener is replaced in the rebind; with a null activity pbSplash ends up
        // with a null listener.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable cn.com.talrelix.splash.SplashViewModel Viewmodel) {
        // Read only inside the ivAd click, so no view needs a rebind.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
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
            // Clearing under the lock keeps bits set by a setter during this pass for the next
            // pass instead of losing them.
            mDirtyFlags = 0;
        }
        cn.com.talrelix.splash.SplashActivity splashActivity = mSplashActivity;
        android.view.View.OnClickListener splashActivityOnClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 (activity changed) or 0x4 (full invalidate) means pbSplash's listener must be
        // rebuilt. A viewmodel change alone skips it: mask 0x2 gives 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // The listener object is made once and reused; setValue points it at the current
                // activity and returns that same object here, because the activity is non-null.
                if (splashActivity != null) {
                    // read splashActivity::onClick
                    splashActivityOnClickAndroidViewViewOnClickListener = (((mSplashActivityOnClickAndroidViewViewOnClickListener == null) ? (mSplashActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSplashActivityOnClickAndroidViewViewOnClickListener).setValue(splashActivity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.ivAd.setOnClickListener(mCallback1);
        }
        // Same test as above, so pbSplash gets the listener computed there, or null when no
        // activity is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.pbSplash.setOnClickListener(splashActivityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.splash.SplashActivity value;
        public OnClickListenerImpl setValue(cn.com.talrelix.splash.SplashActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the activity stored at the last rebind, not to the one current at click
            // time.
            this.value.onClick(arg0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Nothing happens while splashActivity is unset; a missing viewmodel or ad passes null.
        cn.com.talrelix.splash.SplashActivity splashActivity = mSplashActivity;
        cn.com.talrelix.splash.SplashViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<cn.com.talrelix.splash.entity.Advertisement> viewmodelAd = null;
        cn.com.talrelix.splash.entity.Advertisement viewmodelAdGetValue = null;

        // sourceId is not checked; mCallback1, the only callback created here, uses id 1.
        if (splashActivity != null) {
            if (viewmodel != null) {
                // read viewmodel.ad
                viewmodelAd = viewmodel.getAd();
                if (viewmodelAd != null) {
                    // read viewmodel.ad.getValue()
                    viewmodelAdGetValue = viewmodelAd.getValue();
                }
            }
            // read splashActivity.onAdClick(viewmodel.ad.getValue())
            splashActivity.onAdClick(viewmodelAdGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): splashActivity
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
