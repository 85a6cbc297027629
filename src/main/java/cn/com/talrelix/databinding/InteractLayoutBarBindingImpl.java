/*
 * Binds the interact bar. A click-handler fragment and a SkinViewModel are stored by their
 * setters, each setting a bit in mDirtyFlags, and executeBindings takes and clears those bits and
 * refreshes only the affected views. Clicks go through three small listener classes that forward
 * to the fragment's onComment, onCommentList and onCollect. The skin LiveData is observed in local
 * field slot 0, so a skin change marks bit 0x1 through onFieldChange and triggers a rebind that
 * recomputes the root background key. Bit 0x8 is a full refresh and is part of every mask.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class InteractLayoutBarBindingImpl extends InteractLayoutBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_comment_list and tv_comment_count are located by id into slots 4 and 5; the other
        // slots come from binding tags.
        sViewsWithIds.put(R.id.iv_comment_list, 4);
        sViewsWithIds.put(R.id.tv_comment_count, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl2 collectClickListener;
    private OnClickListenerImpl commentClickListener;
    private OnClickListenerImpl1 commentListClickListener;

    public InteractLayoutBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InteractLayoutBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the skin LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tag-located views have their tags cleared; ivCommentList and tvCommentCount
        // were found by id.
        this.ivCollect.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlComment.setTag(null);
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the full-refresh bit.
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
        // Ids 2 and 13 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false without changing state.
        if (2 == variableId) {
            setClicker((cn.com.talrelix.interact.InteractBarFragment) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClicker(@Nullable cn.com.talrelix.interact.InteractBarFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4 only. The LiveData inside is read and registered again on the next
     * executeBindings, because mask 0xd includes this bit.
     */
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        // A fieldId of 0 marks bit 0x1 and returns true, which makes the base class schedule a
        // rebind.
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-bind sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.talrelix.interact.InteractBarFragment clicker = mClicker;
        java.lang.String curSkin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String callbackArg_0Skin = null;
        OnClickListenerImpl2 clickerOnCollect = null;
        OnClickListenerImpl1 clickerOnCommentList = null;
        OnClickListenerImpl clickerOnComment = null;

        // Mask 0xa is the clicker bit plus full refresh. With a null clicker the three locals stay
        // null, so the listeners are cleared below rather than left pointing at an old fragment.
        if ((dirtyFlags & 0xaL) != 0) {

                if (clicker != null) {
                    // listener stubs are created once and re-pointed at the current clicker
                    clickerOnComment = (((commentClickListener == null) ? (commentClickListener = new OnClickListenerImpl()) : commentClickListener).setValue(clicker));
                    clickerOnCommentList = (((commentListClickListener == null) ? (commentListClickListener = new OnClickListenerImpl1()) : commentListClickListener).setValue(clicker));
                    clickerOnCollect = (((collectClickListener == null) ? (collectClickListener = new OnClickListenerImpl2()) : collectClickListener).setValue(clicker));
                }
        }
        // Mask 0xd covers the skin value (0x1), the SkinViewModel (0x4) and full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    SkinViewModelSkin = skinViewModel.getSkin();
                }
                // Registering the current LiveData in slot 0 makes its later value changes call
                // onFieldChange; with a null SkinViewModel, null is registered.
                updateLiveDataRegistration(0, SkinViewModelSkin);


                // Example: a skin value of x gives the key bg_listx, while a null SkinViewModel or
                // a null value gives bg_listnull through Java string concatenation.
                if (SkinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    curSkin = SkinViewModelSkin.getValue();
                }

                // read ("bg_list") + (skinViewModel.skin.getValue())
                callbackArg_0Skin = ("bg_list") + (curSkin);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // rlComment gets the onCommentList listener and tvComment gets the onComment one.
            this.ivCollect.setOnClickListener((android.view.View.OnClickListener) clickerOnCollect);
            this.rlComment.setOnClickListener((android.view.View.OnClickListener) clickerOnCommentList);
            this.tvComment.setOnClickListener((android.view.View.OnClickListener) clickerOnComment);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the key applied in the previous pass (null on the first pass)
            // together with the new one.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.rootLayout, callbackArg_0, callbackArg_0Skin);
        }
        // The key is stored only after the adapter call, so that call still sees the old key.
        if ((dirtyFlags & 0xdL) != 0) {
                // remember the applied skin key for the next rebind
                callbackArg_0 = callbackArg_0Skin;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.com.talrelix.interact.InteractBarFragment value;
        /**
         * Returning null for a null fragment lets the caller pass the result straight to
         * setOnClickListener, which clears the listener.
         */
        public OnClickListenerImpl2 setValue(cn.com.talrelix.interact.InteractBarFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onCollect.
            value.onCollect(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.talrelix.interact.InteractBarFragment value;
        public OnClickListenerImpl setValue(cn.com.talrelix.interact.InteractBarFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onComment.
            value.onComment(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.com.talrelix.interact.InteractBarFragment value;
        public OnClickListenerImpl1 setValue(cn.com.talrelix.interact.InteractBarFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onCommentList.
            value.onCommentList(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The background key last passed to SkinBindingAdapter.setBackgroundColor; it is null until
     * the first bind.
     */
    private String callbackArg_0;
    /* flag mapping
        flag 0 (0x1L): skinViewModel.skin
        flag 1 (0x2L): clicker
        flag 2 (0x4L): skinViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
