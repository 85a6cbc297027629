/*
 * Binds one text-only news row. The four setters store a News, a skin view model, a Context and a
 * Typeface, and each sets a dirty bit. executeBindings later reads those bits and pushes the
 * title, source, friendly date, skin colours and font into the views. A tap on the row root goes
 * through mCallback4 to _internalCallbackOnClick, which hands the current Context and News to
 * NewsClicker. mDirtyFlags is the state that the setters and the binding pass share, guarded by
 * synchronizing on this.
 */
package cn.com.talrelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.generated.callback.OnClickListener;

public class NewsItemTxtBindingImpl extends NewsItemTxtBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only holder is found by its R.id, at slot 5; mapBindings fills the other slots from
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.holder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public NewsItemTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, title 1, date 2, source 3, divider 4 and holder 5. The private
        // constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItemTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once mapping is done, and setRootTag then marks the root with this
        // binding.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewsDate.setTag(null);
        this.tvNewsTitle.setTag(null);
        this.tvSrc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // The listener must exist before this call, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, but every mask in executeBindings includes 0x10. For example
                // 0x10 & 0x11 = 0x10, which is non-zero, so a full invalidate refreshes every view
                // and attaches the click listener.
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
        // Each id goes to the setter that reports the same id through notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type fails at the
        // cast with ClassCastException.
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
        // The field is written before the flag, so the pass that sees bit 0x1 reads the new News;
        // requestRebind only queues that pass.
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
            // No branch in executeBindings tests bit 0x4, so a new Context changes no view. It
            // takes effect on a tap, when the click handler reads mCtx.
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
            // Taking and clearing the flags under one lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsDocSource = null;
        java.lang.String newsDocDate = null;
        java.lang.String tvNewsDateGetDocDate = null;
        java.lang.String newsDocTitle = null;
        cn.com.talrelix.news.list.entity.News news = mNews;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        android.content.Context ctx = mCtx;
        android.graphics.Typeface font = mFont;
        android.text.Spanned newsDocTitleSpanned = null;

        // With a null news, source, date and title all stay null and are handed on as null to the
        // helpers and text views.
        if ((dirtyFlags & 0x11L) != 0) {



                if (news != null) {
                    // read news.docSource
                    newsDocSource = news.getDocSource();
                    // read news.docDate
                    newsDocDate = news.getDocDate();
                    // read news.docTitle
                    newsDocTitle = news.getDocTitle();
                }


                // read TimeFormatUtil.getFriendlyTimeSpanByNow(news.docDate, "yyyy-MM-dd HH:mm:ss")
                tvNewsDateGetDocDate = com.calbedor.library.util.TimeFormatUtil.getFriendlyTimeSpanByNow(newsDocDate,"yyyy-MM-dd HH:mm:ss");
                // read TitleUtil.compatSpannedHtmlTitle(news.docTitle)
                newsDocTitleSpanned = cn.com.talrelix.util.TitleUtil.compatSpannedHtmlTitle(newsDocTitle);


        }
        // Skin colours and the pressed background are reapplied by key; the date and the source
        // share the grey text key.
        if ((dirtyFlags & 0x12L) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsDate, "tv_normal_grey", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvSrc, "tv_normal_grey", skinViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full invalidate, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsDate, tvNewsDateGetDocDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, newsDocTitleSpanned);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrc, newsDocSource);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvNewsDate.setTypeface(font);
            this.tvNewsTitle.setTypeface(font);
            this.tvSrc.setTypeface(font);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // news
        cn.com.talrelix.news.list.entity.News news = mNews;
        // ctx
        android.content.Context ctx = mCtx;

        // mNews and mCtx are read at tap time, so the newest values are used even if a queued pass
        // has not yet run.
        cn.com.talrelix.news.list.NewsClicker.onNewsClick(ctx, news);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so there is nothing to react to.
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
