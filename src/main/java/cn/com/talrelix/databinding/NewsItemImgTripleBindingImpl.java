/*
 * Binds one News item to a list row that shows a title, a source, a date and up to three pictures,
 * plus skin colours, a font and a click handler. Each setter stores its variable, sets that
 * variable's bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits and
 * clears them under the lock, then updates only the views whose inputs changed. The size of the
 * picture list decides which of the three ImageViews are visible and which list entries are read
 * at all. A click on the row root passes the current context and news to NewsClicker.onNewsClick.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

public class NewsItemImgTripleBindingImpl extends NewsItemImgTripleBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry ids but no binding expressions: ll_triple fills slot 8 and holder
        // fills slot 9 of the ten-slot array that mapBindings returns.
        sViewsWithIds.put(R.id.ll_triple, 8);
        sViewsWithIds.put(R.id.holder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public NewsItemImgTripleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots match indexes 0–9 used by the private constructor's casts, where slots 0–7
        // are the views that bindings write to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsItemImgTripleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is reset to null once the view has been mapped, and setRootTag
        // then tags the root.
        this.divider.setTag(null);
        this.ivNewsImage1.setTag(null);
        this.ivNewsImage2.setTag(null);
        this.ivNewsImage3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewsDate.setTag(null);
        this.tvNewsTitle.setTag(null);
        this.tvSrc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        // This sets only bit 0x10, so the first pass installs the click listener and runs every
        // block whose mask includes 0x10. With all variables still null, that pass hides the three
        // pictures and gives each of them "" as its URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, so pending variable bits are
                // dropped. Every mask in executeBindings (0x11, 0x12, 0x18, 0x10) contains 0x10,
                // so all views are redone anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's 0x10, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false; known ids are routed to their typed
        // setter.
        boolean variableSet = true;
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
        // Each setter assigns its field before taking the lock, then marks its bit, notifies
        // property listeners and schedules a rebind. News uses bit 0x1.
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
        // The context bit 0x4 is in no mask of executeBindings, so setting the context refreshes
        // no view; the context is read only when the row is clicked.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during
            // binding marks fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        cn.com.talrelix.news.list.entity.News news = mNews;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        android.content.Context ctx = mCtx;
        android.graphics.Typeface font = mFont;

        java.lang.String newsDocTitle = null;
        java.lang.String newsDocDate = null;
        java.util.List<cn.com.talrelix.news.list.entity.News.RelPicsBean> newsRelPics = null;
        java.lang.String newsDocSource = null;
        java.lang.CharSequence newsDocDateFriendlyTime = null;
        android.text.Spanned newsDocTitleSpanned = null;
        boolean newsRelPics1 = false;
        boolean newsRelPics2 = false;
        boolean newsRelPics0 = false;
        int ivNewsImage1Visibility = 0;
        int ivNewsImage2Visibility = 0;
        int ivNewsImage3Visibility = 0;
        java.lang.String newsRelPics0PicImage = null;
        java.lang.String newsRelPics1PicImage = null;
        java.lang.String newsRelPics2PicImage = null;
        java.lang.String ivNewsImage1Url = null;
        java.lang.String ivNewsImage2Url = null;
        java.lang.String ivNewsImage3Url = null;

        // Mask 0x11 means news or a full invalidation. In either case all text and picture values
        // are recomputed together.
        if ((dirtyFlags & 0x11L) != 0) {
                if (news != null) {
                    // read news.docTitle
                    newsDocTitle = news.getDocTitle();
                    // read news.relPics
                    newsRelPics = news.getRelPics();
                    // read news.docDate
                    newsDocDate = news.getDocDate();
                    // read news.docSource
                    newsDocSource = news.getDocSource();
                }

                // A null news or a null picture list leaves the size at 0, which hides all three
                // picture slots.
                int newsRelPicsSize = 0;

                if(newsRelPics != null) {
                    // read news.relPics.size()
                    newsRelPicsSize = newsRelPics.size();
                }

                // read TimeFormatUtil.getFriendlyTimeSpanByNow(news.docDate, "yyyy-MM-dd HH:mm:ss")
                newsDocDateFriendlyTime = com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(newsDocDate, "yyyy-MM-dd HH:mm:ss");
                // read TitleUtil.compatSpannedHtmlTitle(news.docTitle)
                newsDocTitleSpanned = cn.com.talrelix.util.TitleUtil.compatSpannedHtmlTitle(newsDocTitle);

                // read (news.relPics.size()) > (1)
                newsRelPics1 = (newsRelPicsSize) > (1);
                // The 0x40, 0x100 and 0x400 bits set here gate the reads of pictures 1, 0 and 2
                // below. Each bit is set only when the size exceeds that index, so get() stays
                // inside the list. Example: with two pictures, slots 0 and 1 are true and slot 2
                // is false, so only relPics[0] and relPics[1] are read.
                if((dirtyFlags & 0x11L) != 0) {
                    if(newsRelPics1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read (news.relPics.size()) > (2)
                newsRelPics2 = (newsRelPicsSize) > (2);
                if((dirtyFlags & 0x11L) != 0) {
                    if(newsRelPics2) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read (news.relPics.size()) > (0)
                newsRelPics0 = (newsRelPicsSize) > (0);
                if((dirtyFlags & 0x11L) != 0) {
                    if(newsRelPics0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read ((news.relPics.size()) > (1)) ? (0x0) : (android.view.View.GONE)
                ivNewsImage2Visibility = ((newsRelPics1) ? (0x0) : (android.view.View.GONE));
                // read ((news.relPics.size()) > (2)) ? (0x0) : (android.view.View.GONE)
                ivNewsImage3Visibility = ((newsRelPics2) ? (0x0) : (android.view.View.GONE));
                // read ((news.relPics.size()) > (0)) ? (0x0) : (android.view.View.GONE)
                ivNewsImage1Visibility = ((newsRelPics0) ? (0x0) : (android.view.View.GONE));
        }
        // pictures are only read for the slots that have one
        if ((dirtyFlags & 0x400L) != 0) {
                // This block runs only when the list has more than two entries. A null element, or
                // a null picImage, leaves this URL null rather than "".
                cn.com.talrelix.news.list.entity.News.RelPicsBean newsRelPics2Bean = null;
                if (newsRelPics != null) {
                    // read news.relPics[2]
                    newsRelPics2Bean = newsRelPics.get(2);
                }
                if (newsRelPics2Bean != null) {
                    // read news.relPics[2].picImage
                    newsRelPics2PicImage = newsRelPics2Bean.getPicImage();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                cn.com.talrelix.news.list.entity.News.RelPicsBean newsRelPics1Bean = null;
                if (newsRelPics != null) {
                    // read news.relPics[1]
                    newsRelPics1Bean = newsRelPics.get(1);
                }
                if (newsRelPics1Bean != null) {
                    // read news.relPics[1].picImage
                    newsRelPics1PicImage = newsRelPics1Bean.getPicImage();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                cn.com.talrelix.news.list.entity.News.RelPicsBean newsRelPics0Bean = null;
                if (newsRelPics != null) {
                    // read news.relPics[0]
                    newsRelPics0Bean = newsRelPics.get(0);
                }
                if (newsRelPics0Bean != null) {
                    // read news.relPics[0].picImage
                    newsRelPics0PicImage = newsRelPics0Bean.getPicImage();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // A hidden slot always gets "" as its URL, while a visible slot can get null.
                // Example: with two pictures, image3 gets "" and is GONE.
                ivNewsImage1Url = ((newsRelPics0) ? (newsRelPics0PicImage) : (""));
                ivNewsImage2Url = ((newsRelPics1) ? (newsRelPics1PicImage) : (""));
                ivNewsImage3Url = ((newsRelPics2) ? (newsRelPics2PicImage) : (""));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Skin styling is reapplied when the skin model or a full invalidation is dirty.
                // The string keys and the model, which may be null, are passed to
                // SkinBindingAdapter.
                com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
                com.calbedor.library.skin.SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", skinViewModel);
                com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsDate, "tv_normal_grey", skinViewModel);
                com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
                com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvSrc, "tv_normal_grey", skinViewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // Visibility is set before each URL, so a slot with no picture is hidden and is
                // still handed "".
                this.ivNewsImage1.setVisibility(ivNewsImage1Visibility);
                com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.ivNewsImage1, ivNewsImage1Url);
                this.ivNewsImage2.setVisibility(ivNewsImage2Visibility);
                com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.ivNewsImage2, ivNewsImage2Url);
                this.ivNewsImage3.setVisibility(ivNewsImage3Visibility);
                com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.ivNewsImage3, ivNewsImage3Url);
                // All three texts depend only on news, so they refresh together. The date is a
                // CharSequence built from docDate with the "yyyy-MM-dd HH:mm:ss" pattern, and the
                // title is a Spanned from TitleUtil.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDate, newsDocDateFriendlyTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, newsDocTitleSpanned);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrc, newsDocSource);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidation. It reads news and the context
            // at click time, so a later setNews needs no reattachment.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Mask 0x18 means font or a full invalidation. A null font is passed straight to
                // setTypeface on all three texts.
                this.tvNewsDate.setTypeface(font);
                this.tvNewsTitle.setTypeface(font);
                this.tvSrc.setTypeface(font);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // news
        cn.com.talrelix.news.list.entity.News news = mNews;
        // ctx
        android.content.Context ctx = mCtx;

        // The clicked view and sourceId are unused. Whatever news and ctx hold at click time,
        // including null, is passed on.
        cn.com.talrelix.news.list.NewsClicker.onNewsClick(ctx, news);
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
