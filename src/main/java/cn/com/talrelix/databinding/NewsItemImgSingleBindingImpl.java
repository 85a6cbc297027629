/*
 * Implements the single-image news item. It turns a News entry into a title, source, relative
 * date, thumbnail URL and an optional coloured tag, applies skin colours and a font, and opens the
 * item on click. Each setter sets one bit in mDirtyFlags (news 0x1, skin 0x2, context 0x4, font
 * 0x8, full refresh 0x10) and requests a rebind. executeBindings takes and clears the bits under
 * the lock and applies only the groups whose mask matches. The click listener reads the news item
 * and context when a click happens, so neither needs to be bound into a view.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;

public class NewsItemImgSingleBindingImpl extends NewsItemImgSingleBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The holder view has no binding expression, so it is found by its id and stored in slot 9
        // of the bindings array; slots 0 to 8 hold the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NewsItemImgSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root ConstraintLayout, 1 to 8 are the bound views and 9 is the
        // holder, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsItemImgSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the mapped views; the holder is not among them because it was found
        // by id.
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
        mCallback1 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // includes, so all view properties are rewritten.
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
        // Maps the numeric variable ids to their setters; any other id leaves the binding
        // unchanged and returns false.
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
            // No mask in executeBindings tests 0x4, so a new context changes no view and the next
            // click reads it from mCtx. Example: setCtx alone leaves the flags at 0x4 and the pass
            // skips every block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // The font bit is tested by mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter racing with this pass
        // marks its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.talrelix.news.list.entity.News mNews = this.mNews;
        com.calbedor.library.skin.SkinViewModel mSkinViewModel = this.mSkinViewModel;
        java.lang.String newsDocImage = null;
        int newsTagColorInt = 0;
        android.content.Context mCtx = this.mCtx;
        java.lang.String newsDocDate = null;
        java.lang.String newsDocLabel = null;
        int TvTagAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String newsDocSource = null;
        java.lang.String newsDocTitle = null;
        boolean booleanTrs_library_util_TextUtilsIsEmptyNewsDocLabel = false;
        android.graphics.Typeface mFont = this.mFont;
        java.lang.String newsDocDateString = null;
        java.lang.CharSequence stringTitleUtilCompatSpannedHtmlTitleNewsDocTitle = null;

        // Mask 0x11 is the news bit or a full refresh. Each derived value is computed here once
        // and applied in the later 0x11 block. With a null News all strings stay null and the tag
        // colour stays 0.
        if ((dirtyFlags & 0x11L) != 0) {



                if (mNews != null) {
                    // read news.docImage
                    newsDocImage = mNews.getDocImage();
                    // read news.tagColorInt
                    newsTagColorInt = mNews.getTagColorInt();
                    // read news.docLabel
                    newsDocLabel = mNews.getDocLabel();
                    // read news.docSource
                    newsDocSource = mNews.getDocSource();
                    // read news.docDate
                    newsDocDate = mNews.getDocDate();
                    // read news.docTitle
                    newsDocTitle = mNews.getDocTitle();
                }


                // read TextUtils.isEmpty(news.docLabel)
                booleanTrs_library_util_TextUtilsIsEmptyNewsDocLabel = android.text.TextUtils.isEmpty(newsDocLabel);
            if((dirtyFlags & 0x11L) != 0) {
                if(booleanTrs_library_util_TextUtilsIsEmptyNewsDocLabel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read TextUtils.isEmpty(news.docLabel) ? View.GONE : View.VISIBLE
                TvTagAndroidViewViewGONEAndroidViewViewVISIBLE = ((booleanTrs_library_util_TextUtilsIsEmptyNewsDocLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read TimeFormatUtil.getFriendlyTimeSpanByNow(news.docDate, "yyyy-MM-dd HH:mm:ss")
                newsDocDateString = com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(newsDocDate, "yyyy-MM-dd HH:mm:ss");
                // read TitleUtil.compatSpannedHtmlTitle(news.docTitle)
                stringTitleUtilCompatSpannedHtmlTitleNewsDocTitle = cn.com.talrelix.util.TitleUtil.compatSpannedHtmlTitle(newsDocTitle);

        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A skin change (0x2) or a full refresh recolours the divider from the list_divider
            // entry of the skin model.
            com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", mSkinViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Mask 0x10 alone: the listener object never changes, so it is attached only on a full
            // refresh.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", mSkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsDate, "tv_normal_grey", mSkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", mSkinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvSrc, "tv_normal_grey", mSkinViewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.imgSingle, newsDocImage);
            // The tag box and the spacer share one visibility. Example: a null or empty docLabel
            // gives View.GONE for both, and any non-empty label gives View.VISIBLE.
            this.rlTag.setVisibility(TvTagAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.space.setVisibility(TvTagAndroidViewViewGONEAndroidViewViewVISIBLE);
            // The date shown is news.docDate, read with the pattern yyyy-MM-dd HH:mm:ss and turned
            // by TimeFormatUtil into a span relative to now. The title goes through
            // TitleUtil.compatSpannedHtmlTitle, which returns a CharSequence rather than a String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDate, newsDocDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, stringTitleUtilCompatSpannedHtmlTitleNewsDocTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrc, newsDocSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, newsDocLabel);

            // setBackgroundTintList exists only from API 21, so on older builds the tag colour is
            // not applied.
            if (getBuildSdkInt() >= 21) {
                this.rlTag.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(newsTagColorInt));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // One font is applied to all four text views on a font change or a full refresh.
            this.tvNewsDate.setTypeface(mFont);
            this.tvNewsTitle.setTypeface(mFont);
            this.tvSrc.setTypeface(mFont);
            this.tvTag.setTypeface(mFont);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the latest news item and context are passed on even
        // if no rebind has run since they were set; sourceId is ignored because only one callback
        // exists.
        cn.com.talrelix.news.list.entity.News newsNews = mNews;
        cn.com.talrelix.news.list.NewsClicker.onNewsClick(mCtx, newsNews);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
