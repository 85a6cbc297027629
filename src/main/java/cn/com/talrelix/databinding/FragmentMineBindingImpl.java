/*
 * Binds the views of the "mine" screen layout to three variables: a skin view model, a
 * MineFragment that handles clicks, and a Typeface. Each setter records its variable in a bit of
 * mDirtyFlags and asks for a rebind, and an observed skin LiveData sets its own bit when its value
 * changes. executeBindings later takes and clears those bits and redoes only the matching
 * sections. The skin section builds resource names by appending the current skin string to fixed
 * prefixes, hands old and new names to SkinBindingAdapter, and then keeps the new names as the old
 * ones for the next pass. The click section points one small listener object per action at the
 * current fragment.
 */
package cn.com.talrelix.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.mine.MineFragment;

import com.calbedor.library.skin.SkinViewModel;

/**
 * Slots in the bindings array run from 0 to 31; views named after a number, such as textView10 or
 * dividerView14, sit in the slot with that number.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are located by resource id into slots 28 to 31; they are only handed to
        // the superclass constructor and receive no bound values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 28);
        sViewsWithIds.put(R.id.top_holder, 29);
        sViewsWithIds.put(R.id.rl_top, 30);
        sViewsWithIds.put(R.id.iv_avatar, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Like the other numbered views below, this one is reached only through this class and is set
     * from bindings[10] in the private constructor.
     */
    @NonNull
    private final android.widget.TextView textView10;
    @NonNull
    private final android.widget.TextView textView12;
    /**
     * The seven divider views take only a background colour from the list_divider skin name; they
     * get no listener and no typeface.
     */
    @NonNull
    private final android.view.View dividerView14;
    @NonNull
    private final android.view.View dividerView16;
    @NonNull
    private final android.view.View dividerView18;
    @NonNull
    private final android.view.View dividerView20;
    @NonNull
    private final android.view.View dividerView22;
    @NonNull
    private final android.view.View dividerView24;
    @NonNull
    private final android.view.View dividerView26;
    /**
     * Taken from slot 3; it receives the info-or-login click listener and no skin or font.
     */
    @NonNull
    private final android.widget.RelativeLayout infoOrLoginLayout;
    @NonNull
    private final android.widget.TextView textView6;
    @NonNull
    private final android.widget.TextView textView8;
    // listeners
    @Nullable
    private OnClickListenerImpl11 exposeListener;
    /**
     * Each listener field, like exposeListener above, starts null, is created on the first pass in
     * which the clicker section runs with a non-null fragment, and is then reused, with setValue
     * only repointing it at the current fragment.
     */
    @Nullable
    private OnClickListenerImpl commentListener;
    @Nullable
    private OnClickListenerImpl4 concernListener;
    @Nullable
    private OnClickListenerImpl10 shareListener;
    @Nullable
    private OnClickListenerImpl6 feedbackListener;
    @Nullable
    private OnClickListenerImpl8 infoOrLoginListener;
    @Nullable
    private OnClickListenerImpl7 pointsListener;
    @Nullable
    private OnClickListenerImpl1 privacyListener;
    @Nullable
    private OnClickListenerImpl9 protocolListener;
    @Nullable
    private OnClickListenerImpl2 settingListener;
    @Nullable
    private OnClickListenerImpl5 collectionListener;
    @Nullable
    private OnClickListenerImpl3 versionListener;
    /**
     * Skin resource names applied in the previous skin pass, or null before the first one;
     * executeBindings passes each as the old value next to the new one and overwrites it
     * afterwards.
     */
    private String oldBgTopBarSkin;
    private String oldTvNormalBlackSkin;
    private String oldListDividerSkin;

    /**
     * mapBindings walks the view tree under root and fills a 32-element array, so valid indices
     * are 0 to 31, using sViewsWithIds for slots 28 to 31.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of local observable fields, here only the skin LiveData
     * at local id 0; the casts fail with ClassCastException if the layout puts a different view
     * type in a slot.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing the tags removes the markers that served to locate these views, leaving the tag
        // free for other use.
        this.ivTopBar.setTag(null);
        this.llCollection.setTag(null);
        this.llComment.setTag(null);
        this.llConcern.setTag(null);
        this.llPoint.setTag(null);
        this.mainTitleTxt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.dividerView14 = (android.view.View) bindings[14];
        this.dividerView14.setTag(null);
        this.dividerView16 = (android.view.View) bindings[16];
        this.dividerView16.setTag(null);
        this.dividerView18 = (android.view.View) bindings[18];
        this.dividerView18.setTag(null);
        this.dividerView20 = (android.view.View) bindings[20];
        this.dividerView20.setTag(null);
        this.dividerView22 = (android.view.View) bindings[22];
        this.dividerView22.setTag(null);
        this.dividerView24 = (android.view.View) bindings[24];
        this.dividerView24.setTag(null);
        this.dividerView26 = (android.view.View) bindings[26];
        this.dividerView26.setTag(null);
        this.infoOrLoginLayout = (android.widget.RelativeLayout) bindings[3];
        this.infoOrLoginLayout.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.scNight.setTag(null);
        this.tvExposure.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvName.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvProtocol.setTag(null);
        this.tvSetting.setTag(null);
        this.tvShare.setTag(null);
        this.tvVersion.setTag(null);
        // Ties this binding object to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind, so every section of executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    /**
     * 0x10 is flag 4, and each section mask in executeBindings contains it (0x13, 0x14 and 0x18
     * all include 0x10), so a single bit forces every section; assigning it rather than OR-ing it
     * loses nothing, because it already covers every section.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters, onFieldChange and executeBindings all
        // read or write.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a bind is still owed; executeBindings
     * clears the bits at the start of each pass.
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
     * Dispatches by numeric variable id: 13 is the skin view model, 2 the clicker and 6 the font;
     * any other id leaves everything untouched and returns false so the caller can tell it was not
     * handled. A value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((SkinViewModel) variable);
        }
        else if (2 == variableId) {
            setClicker((MineFragment) variable);
        }
        else if (6 == variableId) {
            setFont((Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x2, which is in the 0x13 mask, so the next pass re-reads
     * getSkin() and re-registers the observed LiveData; this setter itself does not subscribe to
     * anything.
     */
    @Override
    public void setSkinViewModel(@Nullable SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only in the 0x14 mask, so only the click listeners are rebuilt on the next
     * pass.
     */
    @Override
    public void setClicker(@Nullable MineFragment Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only in the 0x18 mask, so only the typefaces are reapplied on the next pass.
     */
    @Override
    public void setFont(@Nullable Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed field changes; local id 0 is the skin LiveData registered in
     * executeBindings, and any other id is ignored. A true result tells the caller a rebind is
     * needed.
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
     * Only field id 0 counts as a change of the LiveData value; it sets bit 0x1, which triggers
     * the 0x13 skin section on the next pass.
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
     * The bits are read and cleared in one locked step, so a setter call made while this pass runs
     * sets fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so a section that runs with a null source installs nulls; for
        // example, a null clicker leaves every listener local null and clears the views' click
        // listeners.
        java.lang.String skinViewModelSkinGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelTvNormalBlackListDevider = null;
        OnClickListenerImpl11 clickerExposeAndroidxDatabindingViewDataBindingOnClickListener = null;
        // The three variables are read once into locals so the whole pass works from one
        // consistent set of values.
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String skinViewModelTvNormalBlackListDeviderSkinViewModelListDevider = null;
        java.lang.String skinViewModelSkinViewModelBgTopBar = null;
        java.lang.String skinViewModelTvNormalBlack = null;
        cn.com.talrelix.mine.MineFragment clicker = mClicker;
        OnClickListenerImpl clickerCommentAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl1 clickerPrivacyAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl2 clickerSettingAndroidxDatabindingViewDataBindingOnClickListener = null;
        android.graphics.Typeface font = mFont;
        OnClickListenerImpl4 clickerConcernAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl5 clickerCollectionAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl6 clickerFeedbackAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl7 clickerPointsAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl8 clickerInfoOrLoginAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl9 clickerProtocolAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl10 clickerShareAndroidxDatabindingViewDataBindingOnClickListener = null;
        OnClickListenerImpl3 clickerVersionAndroidxDatabindingViewDataBindingOnClickListener = null;

        // Runs when the skin value changed (0x1), the view model was replaced (0x2), or on a full
        // invalidation (0x10); 0x13 is those three bits.
        if ((dirtyFlags & 0x13L) != 0) {



                // With a null view model the LiveData stays null, and the registration below then
                // drops any earlier observation.
                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Moves the observation at local id 0 to the current LiveData, so swapping view
                // models stops change callbacks from the old one.
                updateLiveDataRegistration(0, skinViewModelSkin);


                // A null LiveData or null value leaves skinViewModelSkinGetValue null, and Java
                // string concatenation then yields names such as "tv_normal_blacknull"; with a
                // skin value of "2" the three names become "tv_normal_black2", "list_divider2" and
                // "bg_top_bar2".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }


                // read ("tv_normal_black") + (skinViewModel.skin.getValue())
                skinViewModelTvNormalBlack = ("tv_normal_black") + (skinViewModelSkinGetValue);
                // read ("list_divider") + (skinViewModel.skin.getValue())
                skinViewModelTvNormalBlackListDevider = ("list_divider") + (skinViewModelSkinGetValue);
                // read ("bg_top_bar") + (skinViewModel.skin.getValue())
                skinViewModelTvNormalBlackListDeviderSkinViewModelListDevider = ("bg_top_bar") + (skinViewModelSkinGetValue);
        }
        // Runs when the clicker changed (0x4) or on a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                // setValue returns the listener itself for a non-null fragment, so each local
                // receives the cached object now pointing at this fragment; without a fragment the
                // block is skipped and the locals stay null.
                if (clicker != null) {
                    // read clicker::onExpose
                    clickerExposeAndroidxDatabindingViewDataBindingOnClickListener = (((exposeListener == null) ? (exposeListener = new OnClickListenerImpl11()) : exposeListener).setValue(clicker));
                    // read clicker::onComment
                    clickerCommentAndroidxDatabindingViewDataBindingOnClickListener = (((commentListener == null) ? (commentListener = new OnClickListenerImpl()) : commentListener).setValue(clicker));
                    // read clicker::onPrivacy
                    clickerPrivacyAndroidxDatabindingViewDataBindingOnClickListener = (((privacyListener == null) ? (privacyListener = new OnClickListenerImpl1()) : privacyListener).setValue(clicker));
                    // read clicker::onSetting
                    clickerSettingAndroidxDatabindingViewDataBindingOnClickListener = (((settingListener == null) ? (settingListener = new OnClickListenerImpl2()) : settingListener).setValue(clicker));
                    // read clicker::onVersion
                    clickerVersionAndroidxDatabindingViewDataBindingOnClickListener = (((versionListener == null) ? (versionListener = new OnClickListenerImpl3()) : versionListener).setValue(clicker));
                    // read clicker::onConcern
                    clickerConcernAndroidxDatabindingViewDataBindingOnClickListener = (((concernListener == null) ? (concernListener = new OnClickListenerImpl4()) : concernListener).setValue(clicker));
                    // read clicker::onCollection
                    clickerCollectionAndroidxDatabindingViewDataBindingOnClickListener = (((collectionListener == null) ? (collectionListener = new OnClickListenerImpl5()) : collectionListener).setValue(clicker));
                    // read clicker::onFeedback
                    clickerFeedbackAndroidxDatabindingViewDataBindingOnClickListener = (((feedbackListener == null) ? (feedbackListener = new OnClickListenerImpl6()) : feedbackListener).setValue(clicker));
                    // read clicker::onPoints
                    clickerPointsAndroidxDatabindingViewDataBindingOnClickListener = (((pointsListener == null) ? (pointsListener = new OnClickListenerImpl7()) : pointsListener).setValue(clicker));
                    // read clicker::onInfoOrLogin
                    clickerInfoOrLoginAndroidxDatabindingViewDataBindingOnClickListener = (((infoOrLoginListener == null) ? (infoOrLoginListener = new OnClickListenerImpl8()) : infoOrLoginListener).setValue(clicker));
                    // read clicker::onProtocol
                    clickerProtocolAndroidxDatabindingViewDataBindingOnClickListener = (((protocolListener == null) ? (protocolListener = new OnClickListenerImpl9()) : protocolListener).setValue(clicker));
                    // read clicker::onShare
                    clickerShareAndroidxDatabindingViewDataBindingOnClickListener = (((shareListener == null) ? (shareListener = new OnClickListenerImpl10()) : shareListener).setValue(clicker));
                }
        }

        // The long-named local holds the bg_top_bar name and goes only to ivTopBar,
        // skinViewModelTvNormalBlack colours the text views, and
        // skinViewModelTvNormalBlackListDevider fills the divider backgrounds; every call also
        // passes the name applied last time.
        if ((dirtyFlags & 0x13L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, oldBgTopBarSkin, skinViewModelTvNormalBlackListDeviderSkinViewModelListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.textView10, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.textView12, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView14, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView16, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView18, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView20, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView22, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView24, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.dividerView26, oldListDividerSkin, skinViewModelTvNormalBlackListDevider);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.textView6, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.textView8, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            // SwitchCompat is a TextView subclass, so the night switch takes the same text-colour
            // call as the plain text views.
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.scNight, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvExposure, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvFeedback, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvPrivacy, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvProtocol, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvSetting, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvShare, oldTvNormalBlackSkin, skinViewModelTvNormalBlack);
        }
        // Same mask as the listener-building block above, so views always receive the listeners
        // built in this pass, or null when there is no clicker; mainTitleTxt, tvName and scNight
        // get no click listener here.
        if ((dirtyFlags & 0x14L) != 0) {

            this.llCollection.setOnClickListener(clickerCollectionAndroidxDatabindingViewDataBindingOnClickListener);
            this.llComment.setOnClickListener(clickerCommentAndroidxDatabindingViewDataBindingOnClickListener);
            this.llConcern.setOnClickListener(clickerConcernAndroidxDatabindingViewDataBindingOnClickListener);
            this.llPoint.setOnClickListener(clickerPointsAndroidxDatabindingViewDataBindingOnClickListener);
            this.infoOrLoginLayout.setOnClickListener(clickerInfoOrLoginAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvExposure.setOnClickListener(clickerExposeAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvFeedback.setOnClickListener(clickerFeedbackAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvPrivacy.setOnClickListener(clickerPrivacyAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvProtocol.setOnClickListener(clickerProtocolAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvSetting.setOnClickListener(clickerSettingAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvShare.setOnClickListener(clickerShareAndroidxDatabindingViewDataBindingOnClickListener);
            this.tvVersion.setOnClickListener(clickerVersionAndroidxDatabindingViewDataBindingOnClickListener);
        }
        // Runs when the font changed (0x8) or on a full invalidation; the same Typeface, including
        // null, goes to every listed text view, tvName included even though it gets no skin
        // colour.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mainTitleTxt.setTypeface(font);
            this.textView10.setTypeface(font);
            this.textView12.setTypeface(font);
            this.textView6.setTypeface(font);
            this.textView8.setTypeface(font);
            this.scNight.setTypeface(font);
            this.tvExposure.setTypeface(font);
            this.tvFeedback.setTypeface(font);
            this.tvName.setTypeface(font);
            this.tvPrivacy.setTypeface(font);
            this.tvProtocol.setTypeface(font);
            this.tvSetting.setTypeface(font);
            this.tvShare.setTypeface(font);
            this.tvVersion.setTypeface(font);
        }
        // Saved only after the adapter calls, so during this pass they still held the previous
        // names; in a pass that skips the skin section they keep their values.
        if ((dirtyFlags & 0x13L) != 0) {
            oldBgTopBarSkin = skinViewModelTvNormalBlackListDeviderSkinViewModelListDevider;
            oldTvNormalBlackSkin = skinViewModelTvNormalBlack;
            oldListDividerSkin = skinViewModelTvNormalBlackListDevider;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onComment(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onPrivacy; executeBindings
     * installs it on tvPrivacy.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl1 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacy(arg0);
        }
    }
    /**
     * Forwards clicks to onSetting on the held fragment; executeBindings installs it on tvSetting.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl2 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSetting(arg0);
        }
    }
    /**
     * Forwards clicks to onVersion on the held fragment; executeBindings installs it on tvVersion,
     * which takes no skin colour.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl3 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVersion(arg0);
        }
    }
    /**
     * Forwards clicks to onConcern on the held fragment; executeBindings installs it on llConcern.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl4 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConcern(arg0);
        }
    }
    /**
     * Forwards clicks to onCollection on the held fragment; executeBindings installs it on
     * llCollection.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl5 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCollection(arg0);
        }
    }
    /**
     * Forwards clicks to onFeedback on the held fragment; executeBindings installs it on
     * tvFeedback.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl6 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeedback(arg0);
        }
    }
    /**
     * Forwards clicks to onPoints on the held fragment; executeBindings installs it on llPoint.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl7 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPoints(arg0);
        }
    }
    /**
     * Forwards clicks to onInfoOrLogin on the held fragment; executeBindings installs it on
     * infoOrLoginLayout.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl8 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfoOrLogin(arg0);
        }
    }
    /**
     * Forwards clicks to onProtocol on the held fragment; executeBindings installs it on
     * tvProtocol.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl9 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProtocol(arg0);
        }
    }
    /**
     * Forwards clicks to onShare on the held fragment; executeBindings installs it on tvShare.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl10 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShare(arg0);
        }
    }
    /**
     * Forwards clicks to onExpose on the held fragment; executeBindings installs it on tvExposure
     * and caches it in exposeListener.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl11 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExpose(arg0);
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
