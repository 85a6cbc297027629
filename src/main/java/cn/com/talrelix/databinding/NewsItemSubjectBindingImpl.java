/*
 * Binds one News item to a subject row: an image from docImage, an HTML-derived title, skin
 * colours, a shared font and a click handler. Each setter stores a value, sets its dirty bit and
 * requests a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose inputs changed. A click on the row root hands the current context and news to
 * NewsClicker.onNewsClick.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;

/**
 * 新闻专题
 */
public class NewsItemSubjectBindingImpl extends NewsItemSubjectBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only holder is mapped by id, to slot 5 of the six-slot array; slots 0–4 are the views
        // that bindings write to.
        sViewsWithIds.put(R.id.holder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public NewsItemSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItemSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Mapped views have their tags reset to null, and setRootTag then tags the root.
        this.divider.setTag(null);
        this.imgSubject.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewsTitle.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        // This leaves only bit 0x10 set, so the first pass attaches the click listener and applies
        // every block with null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x11, 0x18, 0x10, 0x14) contains 0x10, so this
                // reruns all views. Pending variable bits are replaced rather than merged.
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
        // The variable ids match those of the triple-picture row, but the bits differ here: ctx is
        // 0x2, font is 0x4 and skin is 0x8.
        if (12 == variableId) {
            setNews((cn.com.talrelix.news.list.entity.News) variable);
        }
        else if (5 == variableId) {
            setCtx((android.content.Context) variable);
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
    public void setNews(@Nullable cn.com.talrelix.news.list.entity.News News) {
        // The field is assigned outside the lock, and only the dirty bit is guarded.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCtx(@Nullable android.content.Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // Bit 0x2 is in no mask below, so setting the context schedules a pass that touches no
            // view; the context is read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSkinViewModel(@Nullable com.calbedor.library.skin.SkinViewModel SkinViewModel) {
        this.mSkinViewModel = SkinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and no field change ever
        // forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps any setter call made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.talrelix.news.list.entity.News news = mNews;
        android.content.Context ctx = mCtx;
        android.graphics.Typeface font = mFont;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;

        java.lang.String newsDocImage = null;
        java.lang.String newsDocTitle = null;
        android.text.Spanned newsDocTitleSpanned = null;

        // Mask 0x11 means news or a full invalidation. A null news sends a null image URL to the
        // image adapter and a null title to TitleUtil.
        if ((dirtyFlags & 0x11L) != 0) {
                if (news != null) {
                    // read news.docTitle
                    newsDocTitle = news.getDocTitle();
                    // read news.docImage
                    newsDocImage = news.getDocImage();
                }

                // read TitleUtil.compatSpannedHtmlTitle(news.docTitle)
                newsDocTitleSpanned = cn.com.talrelix.util.TitleUtil.compatSpannedHtmlTitle(newsDocTitle);
        }
        // Mask 0x18 means skin or a full invalidation. tvTag receives no skin colour here.
        if ((dirtyFlags & 0x18L) != 0) {
                com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
                com.calbedor.library.skin.SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", skinViewModel);
                com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                com.calbedor.library.databinding.LibBindingAdapter.setImageViewUrl(this.imgSubject, newsDocImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, newsDocTitleSpanned);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback13);
        }
        // Mask 0x14 means font or a full invalidation. tvTag gets only a typeface from this
        // binding; its text is never set here.
        if ((dirtyFlags & 0x14L) != 0) {
                this.tvNewsTitle.setTypeface(font);
                this.tvTag.setTypeface(font);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // news
        cn.com.talrelix.news.list.entity.News news = mNews;
        // ctx
        android.content.Context ctx = mCtx;

        // sourceId and the clicked view are unused. The news and context read just above are
        // passed on as they are, even if null.
        cn.com.talrelix.news.list.NewsClicker.onNewsClick(ctx, news);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): ctx
        flag 2 (0x4L): font
        flag 3 (0x8L): skinViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
