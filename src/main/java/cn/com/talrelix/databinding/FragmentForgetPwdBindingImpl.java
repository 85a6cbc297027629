/*
 * Binds the forgotten-password screen's views to three variables. A ForgetPwdFragment handles
 * clicks through its onComplete, onVerificationCode and onBack methods, a Typeface styles the
 * title, and a skin view model's skin LiveData picks the root background. Each setter, and the
 * LiveData observer, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose bits are set. The
 * bits are 0x1 for a skin value change, 0x2 for the clicker, 0x4 for the font, 0x8 for the skin
 * view model and 0x10 for full invalidation.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class FragmentForgetPwdBindingImpl extends FragmentForgetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 11 of the bindings array are found by these ids; slots 0 to 4 hold the root
        // and the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.top_holder, 6);
        sViewsWithIds.put(R.id.rl_top, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_verification_code, 10);
        sViewsWithIds.put(R.id.et_pwd, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl completeClickListener;
    private OnClickListenerImpl1 verificationCodeClickListener;
    private OnClickListenerImpl2 backClickListener;
    // last skin background key applied to the root layout
    private String oldSkinBackground;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10, which
     * all three masks in executeBindings include, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, slots 0 to 11, matching the highest index read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }
    private FragmentForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the skin LiveData registered in
        // executeBindings; the view arguments must follow the base constructor's order or a cast
        // here throws.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[4], (android.widget.Button) bindings[3], (android.widget.EditText) bindings[9], (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[10], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[5], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[7], (android.view.View) bindings[6], (android.widget.TextView) bindings[2]);
        // Clears the binding tags these views were located by, once their references are held in
        // fields.
        this.btnComplete.setTag(null);
        this.btnVerificationCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlBack.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending partial bits are replaced by the single
                // full-invalidation bit, which every mask in executeBindings covers.
                mDirtyFlags = 0x10L;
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
        // Ids 2, 6 and 13 route to the clicker, font and skin view model setters; any other id
        // returns false so the caller knows it was not accepted.
        if (2 == variableId) {
            setClicker((cn.com.talrelix.account.ForgetPwdFragment) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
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
    public void setClicker(@Nullable cn.com.talrelix.account.ForgetPwdFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the three click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Bit 0x4 triggers only the title typeface update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read the skin LiveData and re-register the observer
            // on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the skin LiveData; returning false for other slots
        // tells the base class nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // Only fieldId 0 sets the skin bit 0x1 and returns true so a rebind follows; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means changes arriving during the pass set
        // fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.talrelix.account.ForgetPwdFragment clicker = mClicker;
        android.graphics.Typeface font = mFont;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelSkinValueBgList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;

        OnClickListenerImpl completeclickerOnCompleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 verificationcodeClickerOnVerificationCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickerOnBackAndroidViewViewOnClickListener = null;

        // Mask 0x12 means the clicker changed or everything was invalidated; with a null clicker
        // the listener locals stay null and the views' click listeners are cleared below.
        if ((dirtyFlags & 0x12L) != 0) {



                // Each listener object is created once and reused, with setValue swapping in the
                // current fragment.
                if (clicker != null) {
                    // read clicker::onComplete
                    completeclickerOnCompleteAndroidViewViewOnClickListener = (((completeClickListener == null) ? (completeClickListener = new OnClickListenerImpl()) : completeClickListener).setValue(clicker));
                    // read clicker::onVerificationCode
                    verificationcodeClickerOnVerificationCodeAndroidViewViewOnClickListener = (((verificationCodeClickListener == null) ? (verificationCodeClickListener = new OnClickListenerImpl1()) : verificationCodeClickListener).setValue(clicker));
                    // read clicker::onBack
                    clickerOnBackAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new OnClickListenerImpl2()) : backClickListener).setValue(clicker));
                }
        }
        // Mask 0x19 covers a skin value change, a new skin view model, or full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Called even with null, so switching to a null or new view model drops the
                // observer on the previous LiveData.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // A null LiveData or null value leaves the string null, so the concatenation below
                // yields "bg_listnull"; a value of "dark" yields "bg_listdark".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.value
                    skinViewModelSkinValueBgList = skinViewModelSkin.getValue();
                }


                // read ("bg_list") + (skinViewModel.skin.value)
                skinViewModelSkinValueBgList = "bg_list" + skinViewModelSkinValueBgList;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.btnComplete.setOnClickListener(completeclickerOnCompleteAndroidViewViewOnClickListener);
            this.btnVerificationCode.setOnClickListener(verificationcodeClickerOnVerificationCodeAndroidViewViewOnClickListener);
            this.rlBack.setOnClickListener(clickerOnBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter receives both the previously applied key and the new one.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.rootLayout, oldSkinBackground, skinViewModelSkinValueBgList);
        }
        // Mask 0x14 means the font changed or everything was invalidated; a null font is passed
        // straight to setTypeface.
        if ((dirtyFlags & 0x14L) != 0) {

            this.tvTitle.setTypeface(font);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Recorded after the adapter call so the next pass hands this key over as the old
            // value.
            oldSkinBackground = skinViewModelSkinValueBgList;

        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.ForgetPwdFragment value;
        /**
         * Returns null for a null fragment, so the binding installs no listener rather than one
         * whose click would dereference null.
         */
        public OnClickListenerImpl setValue(cn.com.talrelix.account.ForgetPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to onComplete on the fragment last passed to setValue.
            this.value.onComplete(view); 
        }
    }
    /**
     * Same pattern as above, forwarding clicks to onVerificationCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.ForgetPwdFragment value;
        public OnClickListenerImpl1 setValue(cn.com.talrelix.account.ForgetPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onVerificationCode(view); 
        }
    }
    /**
     * Same pattern as above, forwarding clicks to onBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.ForgetPwdFragment value;
        public OnClickListenerImpl2 setValue(cn.com.talrelix.account.ForgetPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBack(view); 
        }
    }
}
