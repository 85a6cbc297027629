/*
 * Binds the registration screen's views to three inputs: a skin view model, a click-handler
 * fragment and a typeface. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. A change in the skin LiveData's value sets bit 0x1 through onFieldChange.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * bits are set: the title typeface, four click listeners, and the root background, whose skin name
 * is "bg_list" plus the skin value. The last background name is kept so the next adapter call
 * receives both the old and the new name.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

/**
 * Concrete binding for the registration layout; the view fields and the mSkinViewModel, mClicker
 * and mFont variables are inherited from FragmentRegisterBinding, while this class tracks which of
 * them changed.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6 to 15 of the bindings array read by the private constructor;
        // slots 0 to 5 hold the root and the views the constructor later clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.top_holder, 7);
        sViewsWithIds.put(R.id.rl_top, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.et_name, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.et_verification_code, 13);
        sViewsWithIds.put(R.id.et_pwd, 14);
        sViewsWithIds.put(R.id.cb, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickerOnRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickerOnVerificationCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickerOnProtocolAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickerOnBackAndroidViewViewOnClickListener;
    // last skin name passed to the background adapter
    private java.lang.String mOldJavaLangStringBgListSkinViewModelSkin;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: slots 0 to 5 for the root and bound views, plus one slot for each
        // of the ten ids in sViewsWithIds (6 to 15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the skin LiveData, is
        // registered in executeBindings. Each cast must match its slot, e.g. bindings[15] is the
        // CheckBox mapped from R.id.cb.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[5], (android.widget.Button) bindings[3], (android.widget.CheckBox) bindings[15], (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[10], (android.widget.EditText) bindings[12], (android.widget.EditText) bindings[14], (android.widget.EditText) bindings[13]
                , (android.widget.ImageView) bindings[9], (android.widget.LinearLayout) bindings[6], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[8]
                , (android.view.View) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        // Tags are cleared on each view this binding writes to, so those views carry no binding
        // tag once mapping is done.
        this.btnRegister.setTag(null);
        this.btnVerificationCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBack.setTag(null);
        this.tvProtocol.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners, typeface and
        // background even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x13, 0x14, 0x18), so every
            // block runs; plain assignment is enough because this bit already covers all of them.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these three returns false, so the caller can tell the variable does
        // not belong to this layout; an object of the wrong type for a matching id throws
        // ClassCastException on the cast.
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        } else if (2 == variableId) {
            setClicker((cn.com.talrelix.account.RegisterFragment) variable);
        } else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized (this) {
            // Bit 0x2 falls in mask 0x13, so the skin LiveData is read again from the new view
            // model and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClicker(@Nullable cn.com.talrelix.account.RegisterFragment Clicker) {
        this.mClicker = Clicker;
        synchronized (this) {
            // Bit 0x4 triggers only the listener blocks (mask 0x14 = 0x4 | 0x10).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized (this) {
            // Bit 0x8 triggers only the title typeface block (mask 0x18 = 0x8 | 0x10).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the skin MutableLiveData registered in executeBindings; no other field
        // is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // Only fieldId 0 counts as a change; returning true tells the base class a rebind is
        // needed, and bit 0x1 makes the skin name get rebuilt.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one synchronized step, so a setter that runs during
            // this pass sets bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelSkinValue = null;
        cn.com.talrelix.account.RegisterFragment clicker = mClicker;
        java.lang.String concatString = null;
        java.lang.String javaLangStringBgListSkinViewModelSkin = null;
        android.graphics.Typeface font = mFont;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        OnClickListenerImpl clickerOnRegisterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickerOnVerificationCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickerOnProtocolAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickerOnBackAndroidViewViewOnClickListener = null;

        // 0x13 = skin value changed (0x1) | view model replaced (0x2) | full invalidation (0x10).
        if ((dirtyFlags & 0x13L) != 0) {


                // read skinViewModel.skin
                skinViewModelSkin = skinViewModel != null ? skinViewModel.getSkin() : null;
                // read SkinViewModel.skin.getValue()
                skinViewModelSkinValue = skinViewModelSkin != null ? skinViewModelSkin.getValue() : null;
                // read ("bg_list")+(SkinViewModel.skin.getValue())
                concatString = "bg_list" + skinViewModelSkinValue;
                // Java concatenation turns a null view model or null skin value into the name
                // "bg_listnull"; a skin value of "dark" gives "bg_listdark".
                javaLangStringBgListSkinViewModelSkin = concatString;
            // Points observed field 0 at the current LiveData, replacing the previous one; a null
            // view model or null skin passes null here.
            updateLiveDataRegistration(0, skinViewModelSkin);
        }
        // 0x14 = clicker replaced (0x4) | full invalidation (0x10). With a null clicker all four
        // listeners stay null, so the setters below remove the click listeners.
        if ((dirtyFlags & 0x14L) != 0) {

                // Each listener object is created once and then reused; only its target fragment
                // is swapped through setValue.
                if (clicker != null) {
                    // read clicker::onRegister
                    clickerOnRegisterAndroidViewViewOnClickListener = (((mClickerOnRegisterAndroidViewViewOnClickListener == null) ? (mClickerOnRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickerOnRegisterAndroidViewViewOnClickListener).setValue(clicker));
                    // read clicker::onVerificationCode
                    clickerOnVerificationCodeAndroidViewViewOnClickListener = (((mClickerOnVerificationCodeAndroidViewViewOnClickListener == null) ? (mClickerOnVerificationCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickerOnVerificationCodeAndroidViewViewOnClickListener).setValue(clicker));
                    // read clicker::onProtocol
                    clickerOnProtocolAndroidViewViewOnClickListener = (((mClickerOnProtocolAndroidViewViewOnClickListener == null) ? (mClickerOnProtocolAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickerOnProtocolAndroidViewViewOnClickListener).setValue(clicker));
                    // read clicker::onBack
                    clickerOnBackAndroidViewViewOnClickListener = (((mClickerOnBackAndroidViewViewOnClickListener == null) ? (mClickerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickerOnBackAndroidViewViewOnClickListener).setValue(clicker));
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.tvTitle.setTypeface(font);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The back listener is attached to the rlBack container, not to the iv_back ImageView.
            this.btnRegister.setOnClickListener(clickerOnRegisterAndroidViewViewOnClickListener);
            this.btnVerificationCode.setOnClickListener(clickerOnVerificationCodeAndroidViewViewOnClickListener);
            this.rlBack.setOnClickListener(clickerOnBackAndroidViewViewOnClickListener);
            this.tvProtocol.setOnClickListener(clickerOnProtocolAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter gets the previous name together with the new one; on the first pass the
            // old name is null, and later it is, for example, "bg_listnull" when the new name is
            // "bg_listdark".
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, javaLangStringBgListSkinViewModelSkin);
        }
            if ((dirtyFlags & 0x13L) != 0) {
                // Saved under the same mask as the adapter call, so the stored name matches the
                // last name passed to the adapter.
                mOldJavaLangStringBgListSkinViewModelSkin = javaLangStringBgListSkinViewModelSkin;
            }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.RegisterFragment value;
        /**
         * Returns null for a null fragment, so the caller ends up with no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(cn.com.talrelix.account.RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the fragment's onRegister; value is set before this listener
            // is attached in executeBindings.
            this.value.onRegister(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onVerificationCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.RegisterFragment value;
        public OnClickListenerImpl1 setValue(cn.com.talrelix.account.RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerificationCode(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onProtocol; attached to tvProtocol.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.RegisterFragment value;
        public OnClickListenerImpl2 setValue(cn.com.talrelix.account.RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProtocol(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onBack; attached to rlBack.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.com.talrelix.account.RegisterFragment value;
        public OnClickListenerImpl3 setValue(cn.com.talrelix.account.RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
