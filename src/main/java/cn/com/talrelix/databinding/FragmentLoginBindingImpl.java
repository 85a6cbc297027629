/*
 * Connects the login screen's views to three bound variables: a skin model, a login fragment that
 * handles clicks, and a title typeface. Setters and the observed skin LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. Click handling goes through seven reusable listener stubs,
 * each forwarding to one fragment method. The background key built from the skin value is kept
 * between passes, so the skin adapter receives both the previous key and the new one.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * No included layouts, so mapBindings fills the binding array only from this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 9 to 15 of the 16-slot bindings array to views looked up by id; the constructor
     * casts those slots to the matching superclass view fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 9);
        sViewsWithIds.put(R.id.top_holder, 10);
        sViewsWithIds.put(R.id.rl_top, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.et_name, 13);
        sViewsWithIds.put(R.id.et_pwd, 14);
        sViewsWithIds.put(R.id.tv_third_party, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickerOnResetAndroidViewViewOnClickListener;
    /**
     * Each listener stub field starts null, is created the first time a non-null clicker is bound,
     * and is then reused with only its target fragment replaced.
     */
    private OnClickListenerImpl1 mClickerOnWeixinAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickerOnQQAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickerOnWeiboAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickerOnRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mClickerOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mClickerOnLoginAndroidViewViewOnClickListener;
    // old value
    @Nullable
    private String mOldJavaLangStringBgListSkinViewModelSkin;

    /**
     * Maps the root's views into an array of 16 slots, indices 0 to 15, before handing them to the
     * private constructor.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only one observable, the skin LiveData at local id
     * 0, is watched. The invalidateAll call at the end schedules the first full bind.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags on views that carry binding expressions, once their slots have been
        // mapped.
        this.btnLogin.setTag(null);
        this.btnRegister.setTag(null);
        this.llQq.setTag(null);
        this.llWechat.setTag(null);
        this.llWeibo.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBack.setTag(null);
        this.tvForgetPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x10. That bit is inside each mask tested in executeBindings
     * (0x13, 0x14, 0x18), so the next pass updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any bit still set means executeBindings has not yet consumed a change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 13 goes to the skin model, 2 to the clicker and 6 to the font.
     * Any other id returns false and changes nothing, and a value of the wrong type fails its
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (2 == variableId) {
            setClicker((cn.com.talrelix.account.LoginFragment) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x2, which makes the next pass re-read getSkin() and move the
     * LiveData registration. The setter does not read the LiveData itself.
     */
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4 so that the next pass rebuilds all seven click listeners from the new
     * fragment.
     */
    public void setClicker(@Nullable cn.com.talrelix.account.LoginFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which affects only the title typeface.
     */
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Only local field 0, the skin LiveData, is observed. A change reported for any other id is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the skin bit 0x1 and reports the change; other field ids leave the
     * flags alone.
     */
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs each update section only when its mask overlaps the flags taken at the start. For
     * example, with flags 0x4 only the listener sections run, and the skin and font code is
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a setter that runs during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skinViewModelSkinJavaLangObjectNull = null;
        java.lang.String bgListJavaLangObjectNullSkinViewModelSkin = null;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl4 clickerOnRegisterAndroidViewViewOnClickListenerValue = null;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl3 clickerOnWeiboAndroidViewViewOnClickListenerValue = null;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl1 clickerOnWeixinAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        cn.com.talrelix.account.LoginFragment clicker = mClicker;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl5 clickerOnBackAndroidViewViewOnClickListenerValue = null;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl6 clickerOnLoginAndroidViewViewOnClickListener = null;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl2 clickerOnQQAndroidViewViewOnClickListenerValue = null;
        android.graphics.Typeface font = mFont;
        cn.com.talrelix.databinding.FragmentLoginBindingImpl.OnClickListenerImpl clickerOnResetAndroidViewViewOnClickListenerValue = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        // Runs when the skin value (0x1), the skin model (0x2) or invalidateAll (0x10) is pending.
        if ((dirtyFlags & 0x13L) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Runs even when skinViewModelSkin is null, so the watch at slot 0 always follows
                // the LiveData of the current model.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // With no model, no LiveData or a null value, the concatenation below gives
                // "bg_listnull"; a value of "dark" would give "bg_listdark".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinJavaLangObjectNull = skinViewModelSkin.getValue();
                }


                // read ("bg_list") + (skinViewModel.skin.getValue())
                bgListJavaLangObjectNullSkinViewModelSkin = ("bg_list") + (skinViewModelSkinJavaLangObjectNull);
        }
        // With a null clicker no stub is touched, so every listener local stays null and the
        // section below clears all seven click handlers.
        if ((dirtyFlags & 0x14L) != 0) {
                if (clicker != null) {
                    // read (clicker::onReset)
                    clickerOnResetAndroidViewViewOnClickListenerValue = (((mClickerOnResetAndroidViewViewOnClickListener == null) ? (mClickerOnResetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickerOnResetAndroidViewViewOnClickListener).setValue(clicker));
                    // read (clicker::onWeixin)
                    clickerOnWeixinAndroidViewViewOnClickListenerValue = (((mClickerOnWeixinAndroidViewViewOnClickListener == null) ? (mClickerOnWeixinAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickerOnWeixinAndroidViewViewOnClickListener).setValue(clicker));
                    // read (clicker::onQQ)
                    clickerOnQQAndroidViewViewOnClickListenerValue = (((mClickerOnQQAndroidViewViewOnClickListener == null) ? (mClickerOnQQAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickerOnQQAndroidViewViewOnClickListener).setValue(clicker));
                    // read (clicker::onWeibo)
                    clickerOnWeiboAndroidViewViewOnClickListenerValue = (((mClickerOnWeiboAndroidViewViewOnClickListener == null) ? (mClickerOnWeiboAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickerOnWeiboAndroidViewViewOnClickListener).setValue(clicker));
                    // read (clicker::onRegister)
                    clickerOnRegisterAndroidViewViewOnClickListenerValue = (((mClickerOnRegisterAndroidViewViewOnClickListener == null) ? (mClickerOnRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mClickerOnRegisterAndroidViewViewOnClickListener).setValue(clicker));
                    // read (clicker::onBack)
                    clickerOnBackAndroidViewViewOnClickListenerValue = (((mClickerOnBackAndroidViewViewOnClickListener == null) ? (mClickerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mClickerOnBackAndroidViewViewOnClickListener).setValue(clicker));
                    // read (clicker::onLogin)
                    clickerOnLoginAndroidViewViewOnClickListener = (((mClickerOnLoginAndroidViewViewOnClickListener == null) ? (mClickerOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mClickerOnLoginAndroidViewViewOnClickListener).setValue(clicker));
                }
        }
        // Uses the same 0x14 mask as the section above, so each view gets the listener computed in
        // this same pass.
        if ((dirtyFlags & 0x14L) != 0) {

                this.btnLogin.setOnClickListener(clickerOnLoginAndroidViewViewOnClickListener);
                this.btnRegister.setOnClickListener(clickerOnRegisterAndroidViewViewOnClickListenerValue);
                this.llQq.setOnClickListener(clickerOnQQAndroidViewViewOnClickListenerValue);
                this.llWechat.setOnClickListener(clickerOnWeixinAndroidViewViewOnClickListenerValue);
                this.llWeibo.setOnClickListener(clickerOnWeiboAndroidViewViewOnClickListenerValue);
                this.rlBack.setOnClickListener(clickerOnBackAndroidViewViewOnClickListenerValue);
                this.tvForgetPwd.setOnClickListener(clickerOnResetAndroidViewViewOnClickListenerValue);
        }
        // Runs for a font change (0x8) or invalidateAll. A null font is passed straight to
        // setTypeface.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mainTitleTxt.setTypeface(font);
        }
        // Passes both the previous key and the new key to the skin adapter.
        if ((dirtyFlags & 0x13L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView0, mOldJavaLangStringBgListSkinViewModelSkin, bgListJavaLangObjectNullSkinViewModelSkin);
        }
        // Saves the new key for the next pass. Without this step the adapter would always receive
        // the key from the first pass as the old value.
        if ((dirtyFlags & 0x13L) != 0) {
            mOldJavaLangStringBgListSkinViewModelSkin = bgListJavaLangObjectNullSkinViewModelSkin;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        /**
         * Returns null for a null fragment, so a caller using the result as a listener would clear
         * it rather than attach a stub with no target.
         */
        public OnClickListenerImpl setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's reset handler. The value is the fragment
            // from the last setValue call.
            value.onReset(arg0);
        }
    }
    /**
     * Same pattern as the stub above, forwarding to onWeixin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        public OnClickListenerImpl1 setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onWeixin(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onQQ.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        public OnClickListenerImpl2 setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onQQ(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onWeibo.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        public OnClickListenerImpl3 setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onWeibo(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onRegister.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        public OnClickListenerImpl4 setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onRegister(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onBack.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        public OnClickListenerImpl5 setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBack(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onLogin.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private cn.com.talrelix.account.LoginFragment value;
        public OnClickListenerImpl6 setValue(cn.com.talrelix.account.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLogin(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): clicker
        flag 3 (0x8L): font
        flag 4 (0x10L): null
    flag mapping end*/
}
