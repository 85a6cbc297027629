/*
 * Binds one news row that carries an image, a label tag and a source. The setters store a News, a
 * skin view model, a Context and a Typeface, and each sets a dirty bit. executeBindings turns
 * those bits into image loading, text, visibility, tag tint, skin colours and fonts. An empty
 * label hides the tag box and its spacer, and an empty source hides the source text. A tap on the
 * row goes through mCallback12 to _internalCallbackOnClick, which passes the current Context and
 * News to NewsClicker. mDirtyFlags is shared between the setters and the binding pass and is
 * guarded by synchronizing on this.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.generated.callback.OnClickListener;

public class NewsItemTxtImgBindingImpl extends NewsItemTxtImgBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only holder is located by R.id, at slot 9; mapBindings fills slots 0 to 8 from layout
        // tags.
        sViewsWithIds.put(R.id.holder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;

    public NewsItemTxtImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, image 1, title 2, tag box 3, tag text 4, space 5, source 6, date 7,
        // divider 8 and holder 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsItemTxtImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Tags are cleared once the views are mapped, and setRootTag then marks the root with this
        // binding.
        this.divider.setTag(null);
        this.ivNewsImage.setTag(null);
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
        mCallback12 = new OnClickListener(this, 1);
        // The listener must exist first, because the pass queued here attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x10 and
                // 0x18), so this single bit runs every view update, including attaching the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first pass, and again after each setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to the setter that reports the same id through notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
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
        // The field is written first and the flag second, under the lock, so the pass that sees
        // bit 0x1 reads the new News.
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
        // No executeBindings branch tests bit 0x4. The Context is used when the row is tapped,
        // because the click handler reads mCtx then.
        this.mCtx = Ctx;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setter that runs during this pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When news is null these stay at their defaults: a tag colour of 0 and null strings.
        int newsTagColorInt = 0;
        java.lang.String newsDocLabel = null;
        java.lang.String newsDocSource = null;
        java.lang.String newsDocSourceWithSpacing = null;
        java.lang.String newsDocDate = null;
        java.lang.String tvNewsDateGetDocDate = null;
        java.lang.String newsDocTitle = null;
        java.lang.String newsDocImage = null;
        cn.com.talrelix.news.list.entity.News news = mNews;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        android.content.Context ctx = mCtx;
        android.graphics.Typeface font = mFont;

        int rlTagAndroidStringEmptyRlTagAndroidVISIBLERlTagAndroidGONE = 0;
        int tvSrcAndroidStringEmptyTvSrcAndroidVISIBLETvSrcAndroidGONE = 0;
        android.text.Spanned newsDocTitleSpanned = null;
        boolean newsDocLabelJavaLangStringEmpty = false;
        boolean newsDocSourceJavaLangStringEmpty = false;

        // With a null news every field stays null and TextUtils.isEmpty returns true for both
        // label and source, so the tag box, the spacer and the source text all end up GONE.
        if ((dirtyFlags & 0x11L) != 0) {



                if (news != null) {
                    // read news.tagColorInt
                    newsTagColorInt = news.getTagColorInt();
                    // read news.docLabel
                    newsDocLabel = news.getDocLabel();
                    // read news.docImage
                    newsDocImage = news.getDocImage();
                    // read news.docSource
                    newsDocSource = news.getDocSource();
                    // read news.docDate
                    newsDocDate = news.getDocDate();
                    // read news.docTitle
                    newsDocTitle = news.getDocTitle();
                }


                // read TextUtils.isEmpty(news.docLabel)
                newsDocLabelJavaLangStringEmpty = android.text.TextUtils.isEmpty(newsDocLabel);
                // read TextUtils.isEmpty(news.docSource)
                newsDocSourceJavaLangStringEmpty = android.text.TextUtils.isEmpty(newsDocSource);
                // read news.docSource followed by spacing
                newsDocSourceWithSpacing = newsDocSource + "    ";
                // read TimeFormatUtil.getFriendlyTimeSpanByNow(news.docDate, "yyyy-MM-dd HH:mm:ss")
                tvNewsDateGetDocDate = com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(newsDocDate,"yyyy-MM-dd HH:mm:ss");
                // read TitleUtil.compatSpannedHtmlTitle(news.docTitle)
                newsDocTitleSpanned = cn.com.talrelix.util.TitleUtil.compatSpannedHtmlTitle(newsDocTitle);
            // These extra bits are ORed only into the local copy and record which side of each
            // empty test was taken; the visibility values below come from the same booleans.
            if((dirtyFlags & 0x11L) != 0) {
                if(newsDocLabelJavaLangStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(newsDocSourceJavaLangStringEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read TextUtils.isEmpty(news.docLabel) ? View.GONE : View.VISIBLE
                rlTagAndroidStringEmptyRlTagAndroidVISIBLERlTagAndroidGONE = ((newsDocLabelJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(news.docSource) ? View.GONE : View.VISIBLE
                tvSrcAndroidStringEmptyTvSrcAndroidVISIBLETvSrcAndroidGONE = ((newsDocSourceJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // Skin colours and the pressed background are reapplied by key when bit 0x2 or a full
            // invalidate is set.
            com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsDate, "tv_normal_grey", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvSrc, "tv_normal_grey", skinViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This is attached only on a full invalidate, because the listener object is fixed for
            // the row.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Loads docImage into the image view through the library adapter.
            com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.ivNewsImage, newsDocImage);
            // The spacer takes the tag box's visibility, so both show or hide together; for
            // example an empty label gives GONE to both.
            this.rlTag.setVisibility(rlTagAndroidStringEmptyRlTagAndroidVISIBLERlTagAndroidGONE);
            this.space.setVisibility(rlTagAndroidStringEmptyRlTagAndroidVISIBLERlTagAndroidGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDate, tvNewsDateGetDocDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, newsDocTitleSpanned);
            // The source text carries four trailing spaces. A null source becomes "null    ", but
            // tvSrc is GONE in that case because isEmpty(null) is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrc, newsDocSourceWithSpacing);
            this.tvSrc.setVisibility(tvSrcAndroidStringEmptyTvSrcAndroidVISIBLETvSrcAndroidGONE);
            // tvTag shows the label as it is; when the label is empty, its box is already GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, newsDocLabel);
            // setBackgroundTintList exists only from API 21, so below that the tag tint is
            // skipped.
            if(getBuildSdkInt() >= 21) {
                // Converters wraps the colour int in a single-colour ColorStateList; a null news
                // gives colour 0, which is fully transparent.
                this.rlTag.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(newsTagColorInt));
            }
        }
        // One font is applied to all four text views, the tag text included.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvNewsDate.setTypeface(font);
            this.tvNewsTitle.setTypeface(font);
            this.tvSrc.setTypeface(font);
            this.tvTag.setTypeface(font);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // news
        cn.com.talrelix.news.list.entity.News news = mNews;
        // ctx
        android.content.Context ctx = mCtx;

        // mNews and mCtx are read at tap time, so the newest values are used even before a queued
        // pass runs.
        cn.com.talrelix.news.list.NewsClicker.onNewsClick(ctx, news);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so no field change ever triggers a
        // rebind.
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
    flag mapping end*/
}
