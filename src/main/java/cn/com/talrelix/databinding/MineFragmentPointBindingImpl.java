/*
 * Binds a points screen layout to three inputs: a skin view model, a typeface and a
 * MinePointViewModel. Each input then drives the colours, fonts and texts of the views in the
 * layout. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the value
 * groups whose bits are set, and pushes them to the views. Skin resource names are the current
 * skin string appended to fixed prefixes, and the name applied in the previous pass is kept so the
 * skin adapter receives both old and new names. Point limits show as "/N" and earned points as
 * "N", with 0 whenever a LiveData or its value is null.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

/**
 * Fills in the views and variable fields of MineFragmentPointBinding from one mapped bindings
 * array and keeps them in step with the three bound inputs.
 */
public class MineFragmentPointBindingImpl extends MineFragmentPointBinding  {

    /**
     * Null because the layout maps no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to fixed slots of the
     * bindings array, so mapBindings can place them even though they have no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 52 to 56 hold these id-only views; each slot must match the index the private
        // constructor casts, or the wrong view or a ClassCastException results.
        sViewsWithIds.put(R.id.ll_top, 52);
        sViewsWithIds.put(R.id.top_holder, 53);
        sViewsWithIds.put(R.id.rl_top, 54);
        sViewsWithIds.put(R.id.iv_avatar, 55);
        sViewsWithIds.put(R.id.sv, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views held only by this class: they have expressions but no id, so they exist nowhere else
     * and executeBindings reaches them through these fields.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView28;
    /**
     * The only TextView here that receives just a typeface in executeBindings and no text or skin
     * colour.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.view.View mboundView40;
    @NonNull
    private final android.view.View mboundView44;
    @NonNull
    private final android.view.View mboundView48;
    @NonNull
    private final android.view.View mboundView8;
    // skin names applied in the previous binding pass
    private java.lang.String mOldJavaLangStringBgTopBarSkinViewModelSkin;
    /**
     * Passed as the old name to setBackgroundColor for every divider-style mboundView view.
     */
    private java.lang.String mOldJavaLangStringListDividerSkinViewModelSkin;
    /**
     * Passed as the old name to setTextViewColor for the title text and each tvLimit and tvTitle
     * view.
     */
    private java.lang.String mOldJavaLangStringTvNormalBlackSkinViewModelSkin;

    /**
     * Walks the inflated root once and collects its views into a 57-slot array (indices 0 to 56),
     * using the id table above for views without binding tags.
     */
    public MineFragmentPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the final view fields can be assigned from the array in a single
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the superclass is the number of observed local fields, matching localFieldId
     * 0 to 2 handled in onFieldChange.
     */
    private MineFragmentPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.ScrollView) bindings[56]
            , (android.view.View) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the layout tag that mapBindings used to locate each bound view, once the view has
        // been captured.
        this.ivTopBar.setTag(null);
        this.mainTitleTxt.setTag(null);
        // Slot 0 is always the root, here a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView48 = (android.view.View) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCollection.setTag(null);
        this.tvComment.setTag(null);
        this.tvLike.setTag(null);
        this.tvLimitCollection.setTag(null);
        this.tvLimitComment.setTag(null);
        this.tvLimitLike.setTag(null);
        this.tvLimitLogin.setTag(null);
        this.tvLimitReadLive.setTag(null);
        this.tvLimitReadNews.setTag(null);
        this.tvLimitReadPaper.setTag(null);
        this.tvLimitReadSubject.setTag(null);
        this.tvLimitRegister.setTag(null);
        this.tvLimitShare.setTag(null);
        this.tvLimitSubscribe.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPointRule.setTag(null);
        this.tvPointTotal.setTag(null);
        this.tvReadLive.setTag(null);
        this.tvReadNews.setTag(null);
        this.tvReadPaper.setTag(null);
        this.tvReadSubject.setTag(null);
        this.tvRegister.setTag(null);
        this.tvShare.setTag(null);
        this.tvSubscribe.setTag(null);
        this.tvTitleCollection.setTag(null);
        this.tvTitleComment.setTag(null);
        this.tvTitleLike.setTag(null);
        this.tvTitleLogin.setTag(null);
        this.tvTitleReadLive.setTag(null);
        this.tvTitleReadNews.setTag(null);
        this.tvTitleReadPaper.setTag(null);
        this.tvTitleReadSubject.setTag(null);
        this.tvTitleRegister.setTag(null);
        this.tvTitleShare.setTag(null);
        this.tvTitleSubscribe.setTag(null);
        this.tvTitleTodayTotal.setTag(null);
        this.tvTodayTotal.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind. Without it no view would be filled until some variable
        // was set.
        invalidateAll();
    }

    /**
     * Requests a full rebind. Flag 0x40 is present in every mask executeBindings tests. For
     * example, 0x40 & 0x4c, 0x40 & 0x63 and 0x40 & 0x50 are all nonzero, so every group is
     * recomputed and applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; dropping earlier bits loses nothing because
                // 0x40 alone already selects every group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports work waiting for the next pass. With no child bindings, only this object's dirty
     * bits are checked, read under the same lock the writers use.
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
     * Routes a variable id to its typed setter. It returns false for any other id so the caller
     * can tell the variable does not belong to this layout. An object of the wrong type for a
     * known id fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else if (15 == variableId) {
            setViewModel((cn.com.talrelix.mine.MinePointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the skin view model sets flag 0x8, which falls in mask 0x4c. The next pass then
     * reads the new model's skin LiveData, moves the observer to it and reapplies every skin name.
     * A null model leaves the skin string null.
     */
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Flag 0x10 only falls in mask 0x50, so a new font reapplies typefaces without touching texts
     * or skin colours; a null font is passed straight to setTypeface.
     */
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Flag 0x20 falls in masks 0x61, 0x62 and 0x63. A new view model therefore re-reads both its
     * pointRules and myPoints LiveData, re-registers observers on them and rewrites every limit
     * and point text.
     */
    @Override
    public void setViewModel(@Nullable cn.com.talrelix.mine.MinePointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId matches the slot given to
     * updateLiveDataRegistration: 0 pointRules, 1 myPoints, 2 skin. Returning true marks the
     * change as relevant so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointRules((androidx.lifecycle.MutableLiveData<cn.com.talrelix.point.entity.PointRules>) object, fieldId);
            case 1 :
                return onChangeViewModelMyPoints((androidx.lifecycle.MutableLiveData<cn.com.talrelix.point.entity.MyPoints>) object, fieldId);
            case 2 :
                return onChangeSkinViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observed object changed, which is how LiveData updates arrive.
     * Flag 0x1 then reruns only the point-rule group through mask 0x61.
     */
    private boolean onChangeViewModelPointRules(androidx.lifecycle.MutableLiveData<cn.com.talrelix.point.entity.PointRules> ViewModelPointRules, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 reruns only the earned-points group through mask 0x62.
     */
    private boolean onChangeViewModelMyPoints(androidx.lifecycle.MutableLiveData<cn.com.talrelix.point.entity.MyPoints> ViewModelMyPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 reruns the skin group through mask 0x4c; the skin view model itself is unchanged.
     */
    private boolean onChangeSkinViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.String> SkinViewModelSkin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only the values whose dirty bits are set, writes them to the views, and finally
     * records the applied skin names. Each group's values are computed in the first half and
     * applied in the second under the same mask, so a value is never written without being
     * computed in the same pass.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once so every group in this pass works from the same snapshot even
        // if a setter runs meanwhile.
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        android.graphics.Typeface font = mFont;
        cn.com.talrelix.mine.MinePointViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> skinViewModelSkin = null;
        java.lang.String skinViewModelSkinGetValue = null;
        java.lang.String bgTopBarSkinViewModelSkinGetValue = null;
        java.lang.String listDividerSkinViewModelSkinGetValue = null;
        java.lang.String tvNormalBlackSkinViewModelSkinGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.com.talrelix.point.entity.PointRules> viewModelPointRules = null;
        cn.com.talrelix.point.entity.PointRules viewModelPointRulesGet = null;
        int viewModelPointRulesTodayMaxByReadTopic = 0;
        int viewModelPointRulesTodayMaxByShare = 0;
        int viewModelPointRulesTodayMaxBySubscrible = 0;
        int viewModelPointRulesTodayMaxByComment = 0;
        int viewModelPointRulesTodayMaxByLogin = 0;
        int viewModelPointRulesTodayMaxByFavour = 0;
        int viewModelPointRulesTodayMaxByPraise = 0;
        int viewModelPointRulesTodayMaxByReadNews = 0;
        int viewModelPointRulesByRegister = 0;
        int viewModelPointRulesTodayMaxByReadLive = 0;
        int viewModelPointRulesTodayMaxByReadPaper = 0;
        java.lang.String viewModelPointRulesTodayMaxByReadTopicTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByShareTxt = null;
        java.lang.String viewModelPointRulesTodayMaxBySubscribleTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByCommentTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByLoginTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByFavourTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByPraiseTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByReadNewsTxt = null;
        java.lang.String viewModelPointRulesByRegisterTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByReadLiveTxt = null;
        java.lang.String viewModelPointRulesTodayMaxByReadPaperTxt = null;
        androidx.lifecycle.MutableLiveData<cn.com.talrelix.point.entity.MyPoints> viewModelMyPoints = null;
        cn.com.talrelix.point.entity.MyPoints viewModelMyPointsGet = null;
        int viewModelMyPointsPointTodayByComment = 0;
        int viewModelMyPointsPointTodayByPraise = 0;
        int viewModelMyPointsPointTodayByReadPaper = 0;
        int viewModelMyPointsPointsTotal = 0;
        int viewModelMyPointsPointsToday = 0;
        int viewModelMyPointsPointByRegister = 0;
        int viewModelMyPointsPointTodayBySubscrible = 0;
        int viewModelMyPointsPointTodayByFavour = 0;
        int viewModelMyPointsPointTodayByReadNews = 0;
        int viewModelMyPointsPointTodayByShare = 0;
        int viewModelMyPointsPointTodayByLogin = 0;
        int viewModelMyPointsPointTodayByReadLive = 0;
        int viewModelMyPointsPointTodayByReadTopic = 0;
        java.lang.String viewModelMyPointsPointTodayByCommentTxt = null;
        java.lang.String viewModelMyPointsPointTodayByPraiseTxt = null;
        java.lang.String viewModelMyPointsPointTodayByReadPaperTxt = null;
        java.lang.String viewModelMyPointsPointsTotalTxt = null;
        java.lang.String viewModelMyPointsPointsTodayTxt = null;
        java.lang.String viewModelMyPointsPointByRegisterTxt = null;
        java.lang.String viewModelMyPointsPointTodayBySubscribleTxt = null;
        java.lang.String viewModelMyPointsPointTodayByFavourTxt = null;
        java.lang.String viewModelMyPointsPointTodayByReadNewsTxt = null;
        java.lang.String viewModelMyPointsPointTodayByShareTxt = null;
        java.lang.String viewModelMyPointsPointTodayByLoginTxt = null;
        java.lang.String viewModelMyPointsPointTodayByReadLiveTxt = null;
        java.lang.String viewModelMyPointsPointTodayByReadTopicTxt = null;

        // Mask 0x4c is flags 2, 3 and 6: the skin value changed, the skin view model was replaced,
        // or a full invalidate.
        if ((dirtyFlags & 0x4cL) != 0) {

                if (skinViewModel != null) {
                    // read skinViewModel.skin
                    skinViewModelSkin = skinViewModel.getSkin();
                }
                // Moves the slot-2 observer to the current skin LiveData. Passing null, when there
                // is no skin view model, drops the observer.
                updateLiveDataRegistration(2, skinViewModelSkin);


                // A null LiveData or null value leaves the suffix null, and string concatenation
                // then appends "null". For example, the top bar name becomes "bg_top_barnull".
                if (skinViewModelSkin != null) {
                    // read skinViewModel.skin.getValue()
                    skinViewModelSkinGetValue = skinViewModelSkin.getValue();
                }
                // read ("list_divider") + (skinViewModel.skin.getValue())
                listDividerSkinViewModelSkinGetValue = ("list_divider") + (skinViewModelSkinGetValue);
                // read ("tv_normal_black") + (skinViewModel.skin.getValue())
                tvNormalBlackSkinViewModelSkinGetValue = ("tv_normal_black") + (skinViewModelSkinGetValue);
                // read ("bg_top_bar") + (skinViewModel.skin.getValue())
                bgTopBarSkinViewModelSkinGetValue = ("bg_top_bar") + (skinViewModelSkinGetValue);
        }
        // Mask 0x63 is flags 0, 1, 5 and 6, the union of the two view-model groups tested next.
        if ((dirtyFlags & 0x63L) != 0) {


            // Mask 0x61 is flags 0, 5 and 6: the rules value changed, the view model was replaced,
            // or a full invalidate.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pointRules
                        viewModelPointRules = viewModel.getPointRules();
                    }
                    // Moves the slot-0 observer to the current rules LiveData, so later rule
                    // updates reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelPointRules);


                    if (viewModelPointRules != null) {
                        // read viewModel.pointRules.get()
                        viewModelPointRulesGet = viewModelPointRules.getValue();
                    }


                    // When the rules LiveData or its value is null, every limit keeps its default
                    // of 0.
                    if (viewModelPointRulesGet != null) {
                        viewModelPointRulesTodayMaxByReadTopic = (viewModelPointRulesGet.todayMaxByReadTopic);
                        viewModelPointRulesTodayMaxByShare = (viewModelPointRulesGet.todayMaxByShare);
                        viewModelPointRulesTodayMaxBySubscrible = (viewModelPointRulesGet.todayMaxBySubscrible);
                        viewModelPointRulesTodayMaxByComment = (viewModelPointRulesGet.todayMaxByComment);
                        viewModelPointRulesTodayMaxByLogin = (viewModelPointRulesGet.todayMaxByLogin);
                        viewModelPointRulesTodayMaxByFavour = (viewModelPointRulesGet.todayMaxByFavour);
                        viewModelPointRulesTodayMaxByPraise = (viewModelPointRulesGet.todayMaxByPraise);
                        viewModelPointRulesTodayMaxByReadNews = (viewModelPointRulesGet.todayMaxByReadNews);
                        viewModelPointRulesByRegister = (viewModelPointRulesGet.ByRegister);
                        viewModelPointRulesTodayMaxByReadLive = (viewModelPointRulesGet.todayMaxByReadLive);
                        viewModelPointRulesTodayMaxByReadPaper = (viewModelPointRulesGet.todayMaxByReadPaper);
                    }
                    // Each limit is shown after a slash. For example, todayMaxByShare 5 gives
                    // "/5", and absent rules give "/0". ByRegister uses the same format.
                    viewModelPointRulesTodayMaxByReadTopicTxt = ("/") + (viewModelPointRulesTodayMaxByReadTopic);
                    viewModelPointRulesTodayMaxByShareTxt = ("/") + (viewModelPointRulesTodayMaxByShare);
                    viewModelPointRulesTodayMaxBySubscribleTxt = ("/") + (viewModelPointRulesTodayMaxBySubscrible);
                    viewModelPointRulesTodayMaxByCommentTxt = ("/") + (viewModelPointRulesTodayMaxByComment);
                    viewModelPointRulesTodayMaxByLoginTxt = ("/") + (viewModelPointRulesTodayMaxByLogin);
                    viewModelPointRulesTodayMaxByFavourTxt = ("/") + (viewModelPointRulesTodayMaxByFavour);
                    viewModelPointRulesTodayMaxByPraiseTxt = ("/") + (viewModelPointRulesTodayMaxByPraise);
                    viewModelPointRulesTodayMaxByReadNewsTxt = ("/") + (viewModelPointRulesTodayMaxByReadNews);
                    viewModelPointRulesByRegisterTxt = ("/") + (viewModelPointRulesByRegister);
                    viewModelPointRulesTodayMaxByReadLiveTxt = ("/") + (viewModelPointRulesTodayMaxByReadLive);
                    viewModelPointRulesTodayMaxByReadPaperTxt = ("/") + (viewModelPointRulesTodayMaxByReadPaper);
            }


            // Mask 0x62 is flags 1, 5 and 6: the points value changed, the view model was
            // replaced, or a full invalidate.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.myPoints
                        viewModelMyPoints = viewModel.getMyPoints();
                    }
                    // Moves the slot-1 observer to the current myPoints LiveData.
                    updateLiveDataRegistration(1, viewModelMyPoints);


                    if (viewModelMyPoints != null) {
                        // read viewModel.myPoints.get()
                        viewModelMyPointsGet = viewModelMyPoints.getValue();
                    }


                    // When myPoints or its value is null, every count keeps its default of 0.
                    if (viewModelMyPointsGet != null) {
                        viewModelMyPointsPointTodayByComment = (viewModelMyPointsGet.pointTodayByComment);
                        viewModelMyPointsPointTodayByPraise = (viewModelMyPointsGet.pointTodayByPraise);
                        viewModelMyPointsPointTodayByReadPaper = (viewModelMyPointsGet.pointTodayByReadPaper);
                        viewModelMyPointsPointsTotal = (viewModelMyPointsGet.PointsTotal);
                        viewModelMyPointsPointsToday = (viewModelMyPointsGet.PointsToday);
                        viewModelMyPointsPointByRegister = (viewModelMyPointsGet.pointByRegister);
                        viewModelMyPointsPointTodayBySubscrible = (viewModelMyPointsGet.pointTodayBySubscrible);
                        viewModelMyPointsPointTodayByFavour = (viewModelMyPointsGet.pointTodayByFavour);
                        viewModelMyPointsPointTodayByReadNews = (viewModelMyPointsGet.pointTodayByReadNews);
                        viewModelMyPointsPointTodayByShare = (viewModelMyPointsGet.pointTodayByShare);
                        viewModelMyPointsPointTodayByLogin = (viewModelMyPointsGet.pointTodayByLogin);
                        viewModelMyPointsPointTodayByReadLive = (viewModelMyPointsGet.pointTodayByReadLive);
                        viewModelMyPointsPointTodayByReadTopic = (viewModelMyPointsGet.pointTodayByReadTopic);
                    }
                    // Concatenating with "" turns each int into decimal text. For example,
                    // PointsTotal 120 gives "120", and absent data gives "0".
                    viewModelMyPointsPointTodayByCommentTxt = ("") + (viewModelMyPointsPointTodayByComment);
                    viewModelMyPointsPointTodayByPraiseTxt = ("") + (viewModelMyPointsPointTodayByPraise);
                    viewModelMyPointsPointTodayByReadPaperTxt = ("") + (viewModelMyPointsPointTodayByReadPaper);
                    viewModelMyPointsPointsTotalTxt = ("") + (viewModelMyPointsPointsTotal);
                    viewModelMyPointsPointsTodayTxt = ("") + (viewModelMyPointsPointsToday);
                    viewModelMyPointsPointByRegisterTxt = ("") + (viewModelMyPointsPointByRegister);
                    viewModelMyPointsPointTodayBySubscribleTxt = ("") + (viewModelMyPointsPointTodayBySubscrible);
                    viewModelMyPointsPointTodayByFavourTxt = ("") + (viewModelMyPointsPointTodayByFavour);
                    viewModelMyPointsPointTodayByReadNewsTxt = ("") + (viewModelMyPointsPointTodayByReadNews);
                    viewModelMyPointsPointTodayByShareTxt = ("") + (viewModelMyPointsPointTodayByShare);
                    viewModelMyPointsPointTodayByLoginTxt = ("") + (viewModelMyPointsPointTodayByLogin);
                    viewModelMyPointsPointTodayByReadLiveTxt = ("") + (viewModelMyPointsPointTodayByReadLive);
                    viewModelMyPointsPointTodayByReadTopicTxt = ("") + (viewModelMyPointsPointTodayByReadTopic);
            }
        }
        // Applies the skin names computed above. Each adapter call gets the name applied in the
        // previous pass and the new name, both null on the first pass.
        if ((dirtyFlags & 0x4cL) != 0) {

            // The top bar image takes the bg_top_bar name, and the title text takes the
            // tv_normal_black colour name.
            com.calbedor.library.skin.SkinBindingAdapter.setImageViewDrawable(this.ivTopBar, this.mOldJavaLangStringBgTopBarSkinViewModelSkin, bgTopBarSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.mainTitleTxt, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            // Every mboundView except mboundView0 and mboundView3 takes the list_divider
            // background name.
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView12, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView16, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView20, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView24, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView28, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView32, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView36, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView40, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView44, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView48, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setBackgroundColor(this.mboundView8, this.mOldJavaLangStringListDividerSkinViewModelSkin, listDividerSkinViewModelSkinGetValue);
            // Only the tvLimit and tvTitle views, plus the title above, get the tv_normal_black
            // text colour. The value views such as tvPointTotal get no skin colour in this method.
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitCollection, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitComment, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitLike, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitLogin, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitReadLive, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitReadNews, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitReadPaper, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitReadSubject, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitRegister, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitShare, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvLimitSubscribe, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleCollection, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleComment, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleLike, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleLogin, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleReadLive, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleReadNews, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleReadPaper, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleReadSubject, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleRegister, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleShare, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleSubscribe, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
            com.calbedor.library.skin.SkinBindingAdapter.setTextViewColor(this.tvTitleTodayTotal, this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin, tvNormalBlackSkinViewModelSkinGetValue);
        }
        // Mask 0x50 is flags 4 and 6: a new font or a full invalidate. Every text view here, value
        // views included, gets the same typeface.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mainTitleTxt.setTypeface(font);
            this.mboundView3.setTypeface(font);
            this.tvCollection.setTypeface(font);
            this.tvComment.setTypeface(font);
            this.tvLike.setTypeface(font);
            this.tvLimitCollection.setTypeface(font);
            this.tvLimitComment.setTypeface(font);
            this.tvLimitLike.setTypeface(font);
            this.tvLimitLogin.setTypeface(font);
            this.tvLimitReadLive.setTypeface(font);
            this.tvLimitReadNews.setTypeface(font);
            this.tvLimitReadPaper.setTypeface(font);
            this.tvLimitReadSubject.setTypeface(font);
            this.tvLimitRegister.setTypeface(font);
            this.tvLimitShare.setTypeface(font);
            this.tvLimitSubscribe.setTypeface(font);
            this.tvLogin.setTypeface(font);
            this.tvPointRule.setTypeface(font);
            this.tvPointTotal.setTypeface(font);
            this.tvReadLive.setTypeface(font);
            this.tvReadNews.setTypeface(font);
            this.tvReadPaper.setTypeface(font);
            this.tvReadSubject.setTypeface(font);
            this.tvRegister.setTypeface(font);
            this.tvShare.setTypeface(font);
            this.tvSubscribe.setTypeface(font);
            this.tvTitleCollection.setTypeface(font);
            this.tvTitleComment.setTypeface(font);
            this.tvTitleLike.setTypeface(font);
            this.tvTitleLogin.setTypeface(font);
            this.tvTitleReadLive.setTypeface(font);
            this.tvTitleReadNews.setTypeface(font);
            this.tvTitleReadPaper.setTypeface(font);
            this.tvTitleReadSubject.setTypeface(font);
            this.tvTitleRegister.setTypeface(font);
            this.tvTitleShare.setTypeface(font);
            this.tvTitleSubscribe.setTypeface(font);
            this.tvTitleTodayTotal.setTypeface(font);
            this.tvTodayTotal.setTypeface(font);
        }
        // Writes earned points. tvCollection shows the Favour count, tvLike the Praise count,
        // tvReadSubject the ReadTopic count, tvPointTotal PointsTotal and tvTodayTotal
        // PointsToday.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollection, viewModelMyPointsPointTodayByFavourTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelMyPointsPointTodayByCommentTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, viewModelMyPointsPointTodayByPraiseTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogin, viewModelMyPointsPointTodayByLoginTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointTotal, viewModelMyPointsPointsTotalTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadLive, viewModelMyPointsPointTodayByReadLiveTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadNews, viewModelMyPointsPointTodayByReadNewsTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadPaper, viewModelMyPointsPointTodayByReadPaperTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadSubject, viewModelMyPointsPointTodayByReadTopicTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegister, viewModelMyPointsPointByRegisterTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShare, viewModelMyPointsPointTodayByShareTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscribe, viewModelMyPointsPointTodayBySubscribleTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayTotal, viewModelMyPointsPointsTodayTxt);
        }
        // Writes the "/N" limits to the matching tvLimit views, using the same Favour, Praise and
        // ReadTopic pairing as the earned-point views.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitCollection, viewModelPointRulesTodayMaxByFavourTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitComment, viewModelPointRulesTodayMaxByCommentTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitLike, viewModelPointRulesTodayMaxByPraiseTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitLogin, viewModelPointRulesTodayMaxByLoginTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitReadLive, viewModelPointRulesTodayMaxByReadLiveTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitReadNews, viewModelPointRulesTodayMaxByReadNewsTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitReadPaper, viewModelPointRulesTodayMaxByReadPaperTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitReadSubject, viewModelPointRulesTodayMaxByReadTopicTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitRegister, viewModelPointRulesByRegisterTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitShare, viewModelPointRulesTodayMaxByShareTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitSubscribe, viewModelPointRulesTodayMaxBySubscribleTxt);
        }
        // Records the names only after the adapters have run, so this pass compares against the
        // previous names and the next pass sees these as old. Saving them earlier would make old
        // and new equal.
        if ((dirtyFlags & 0x4cL) != 0) {

                this.mOldJavaLangStringBgTopBarSkinViewModelSkin = bgTopBarSkinViewModelSkinGetValue;
                this.mOldJavaLangStringTvNormalBlackSkinViewModelSkin = tvNormalBlackSkinViewModelSkinGetValue;
                this.mOldJavaLangStringListDividerSkinViewModelSkin = listDividerSkinViewModelSkinGetValue;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pointRules
        flag 1 (0x2L): viewModel.myPoints
        flag 2 (0x4L): skinViewModel.skin
        flag 3 (0x8L): skinViewModel
        flag 4 (0x10L): font
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
