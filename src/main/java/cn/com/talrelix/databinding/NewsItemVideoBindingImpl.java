/*
 * Binds one video-style news row. The setters for news, skin model, context and font each store
 * their value, set their own bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the view groups whose mask matches. News data fills the
 * image, title, source, date and tag label, and decides whether the tag block shows. The skin
 * model colors the divider, image, row press state and texts, and the font goes to all four texts.
 * A tap on the row root goes through one click callback to NewsClicker with the current news and
 * context.
 */
package cn.com.talrelix.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.util.TitleUtil;

import com.calbedor.library.databinding.LibBindingAdapter;
import com.calbedor.library.skin.SkinBindingAdapter;
import com.calbedor.library.util.TimeFormatUtil;

/**
 * Implements the click listener interface so the callback object built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class NewsItemVideoBindingImpl extends NewsItemVideoBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The holder view has no binding expression, so it is found by its id and stored in slot
        // 9; the other slots are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.holder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NewsItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, are filled from the inflated tree; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tag once the view has been located leaves the view tag free for use by app
        // code.
        this.divider.setTag(null);
        this.imgSingle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTag.setTag(null);
        this.space.setTag(null);
        this.tvNewsDate.setTag(null);
        this.tvNewsTitle.setTag(null);
        this.tvSrc.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass writes every view, including
        // the click listener, which only the full-refresh bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask tested in executeBindings (0x11, 0x12,
                // 0x10, 0x18) includes it, so this one bit makes all groups run.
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
        // Ids map as 12 news, 13 skin model, 5 context, 6 font; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (12 == variableId) {
            setNews((cn.com.talrelix.news.list.entity.News) variable);
        }
        else if (13 == variableId) {
            setSkinViewModel((com.calbedor.library.skin.SkinViewModel) variable);
        }
        else if (5 == variableId) {
            setCtx((android.content.Context) variable);
        }
        else if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable cn.com.talrelix.news.list.entity.News News) {
        this.mNews = News;
        synchronized(this) {
            // Bit 0x1 selects the news-driven views in executeBindings; requestRebind schedules
            // that pass rather than running it immediately.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCtx(@Nullable android.content.Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // The context is read only when the row is clicked, so bit 0x4 matches no mask in
            // executeBindings and updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Bit 0x8 falls only inside mask 0x18, so only the typeface step reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the same lock the setters use means a setter
            // that runs during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned newsSpansTitle = null;
        java.lang.String newsDocDate = null;
        java.lang.String newsTagText = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String newsSpansDocSource = null;
        int newsTagColorInt = 0;
        cn.com.talrelix.news.list.entity.News news = mNews;
        int rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        android.graphics.Typeface font = mFont;
        java.lang.String newsTagImgUrl = null;

        long dirtyFlagsAnd0x11L = dirtyFlags & 0x11L;
        long dirtyFlagsAnd0x18L = dirtyFlags & 0x18L;

        java.lang.String newsSpansTitleExtra = null;
        java.lang.String newsDocDateExtra = null;
        int rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONETmp = 0;

        // News fields are read only when the news bit or full-refresh bit is set; with a null news
        // every value stays null or 0, so the texts and image are cleared and the tag is hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            if(news != null) {
                newsTagColorInt = news.getTagColorInt();
                newsTagText = news.getDocLabel();
                newsSpansDocSource = news.getDocSource();
                newsDocDateExtra = news.getDocDate();
                newsTagImgUrl = news.getMediabg();
                newsSpansTitleExtra = news.getDocTitle();
            }


            // read TextUtils.isEmpty(newsTagText)
            boolean textUtilsIsEmptyNewsTagText = TextUtils.isEmpty(newsTagText);

            // read TimeFormatUtil.getFriendlyTimeSpanByNow(newsDocDateExtra, "yyyy-MM-dd HH:mm:ss")
            newsDocDate = TimeFormatUtil.getFriendlyTimeSpanByNow(newsDocDateExtra, "yyyy-MM-dd HH:mm:ss");

            // read TitleUtil.compatSpannedHtmlTitle(newsSpansTitleExtra)
            newsSpansTitle = TitleUtil.compatSpannedHtmlTitle(newsSpansTitleExtra);
            if((dirtyFlagsAnd0x11L) != 0) {
                if(textUtilsIsEmptyNewsTagText) {
                    dirtyFlagsAnd0x11L |= 0x40L;
                }
                else {
                    dirtyFlagsAnd0x11L |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(newsTagText) ? View.GONE : View.VISIBLE
            rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONETmp = textUtilsIsEmptyNewsTagText ? android.view.View.GONE : android.view.View.VISIBLE;

            // An empty or null label hides both the tag box and the spacer: label "" gives
            // View.GONE for both, while any non-empty label gives View.VISIBLE.
            rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONE = rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONETmp;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    // Each view is styled from a skin resource key; the image view reuses the
                    // divider key for its background.
                    SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
                    SkinBindingAdapter.setItemBackgroundColor(this.imgSingle, "list_divider", skinViewModel);
                    SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", skinViewModel);
                    SkinBindingAdapter.setItemTextViewColor(this.tvNewsDate, "tv_normal_grey", skinViewModel);
                    SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
                    SkinBindingAdapter.setItemTextViewColor(this.tvSrc, "tv_normal_grey", skinViewModel);
        }
        if ((dirtyFlagsAnd0x11L) != 0) {
                // The image, texts and tag visibility are all rewritten whenever the news bit is
                // set, even if only one field of the news differs.
                LibBindingAdapter.setImageViewUrl(this.imgSingle, newsTagImgUrl);
                this.rlTag.setVisibility(rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONE);
                this.space.setVisibility(rlTagAndroidVisibilityVISIBLEAndroidVisibilityGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDate, newsDocDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, newsSpansTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrc, newsSpansDocSource);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, newsTagText);
            // setBackgroundTintList exists only from API 21, so on older devices the tag keeps its
            // layout background; with a null news the tint color is 0.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                android.content.res.ColorStateList TagandroidBackgroundTintListJavaLangObjectNullTagandroidBackgroundTintListConvertersConvertColorToColorStateListNewsTagColorInt = androidx.databinding.adapters.Converters.convertColorToColorStateList(newsTagColorInt);
                this.rlTag.setBackgroundTintList(TagandroidBackgroundTintListJavaLangObjectNullTagandroidBackgroundTintListConvertersConvertColorToColorStateListNewsTagColorInt);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is installed only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlagsAnd0x18L) != 0) {
            // The tag text shares the font with the title, source and date.
            this.tvNewsDate.setTypeface(font);
            this.tvNewsTitle.setTypeface(font);
            this.tvSrc.setTypeface(font);
            this.tvTag.setTypeface(font);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The values are read at click time, so a context set after the last bind is still used;
        // either value may be null if its setter never ran.
        cn.com.talrelix.news.list.entity.News news = mNews;
        android.content.Context ctx = mCtx;

        cn.com.talrelix.news.list.NewsClicker.onNewsClick(ctx, news);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): skinViewModel
        flag 2 (0x4L): ctx
        flag 3 (0x8L): font
        flag 4 (0x10L): null
        flag 5 (0x20L): newsTagText
        flag 6 (0x40L): newsTagText
      flag mapping end*/
}
