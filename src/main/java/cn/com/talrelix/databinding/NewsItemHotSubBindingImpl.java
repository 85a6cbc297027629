/*
 * Binds a text-only item layout: a root RelativeLayout and one title TextView that gets a News
 * title, a Typeface and a skin colour. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits under the object lock
 * and updates only the properties whose mask matches. Bit 0x8 means a full refresh and is part of
 * every mask.
 */
package cn.com.talrelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewsItemHotSubBindingImpl extends NewsItemHotSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NewsItemHotSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root RelativeLayout and slot 1 the
        // title TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsItemHotSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds every view assigned and sees the full-refresh bit
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending single-property bits can be dropped because
                // 0x8 alone already selects every property.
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
        // Routes a numeric variable id to its typed setter; any other id changes nothing and
        // returns false.
        if (6 == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else if (12 == variableId) {
            setNews((cn.com.talrelix.news.list.entity.News) variable);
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
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            // Font uses bit 0x1, news 0x2 and skin 0x4; each is tested together with the
            // full-refresh bit 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setNews(@Nullable cn.com.talrelix.news.list.entity.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface mFont = this.mFont;
        cn.com.talrelix.news.list.entity.News mNews = this.mNews;
        java.lang.String newsDocTitle = null;
        com.calbedor.library.skin.SkinViewModel mSkinViewModel = this.mSkinViewModel;

        // Example: after only setNews the flags are 0x2. 0x2 & 0xa is nonzero, so the title text
        // is rewritten, while 0x2 & 0x9 and 0x2 & 0xc are zero, so font and colour stay as they
        // are. A null News leaves the title null.
        if ((dirtyFlags & 0xaL) != 0) {


                if (mNews != null) {
                    // read news.docTitle
                    newsDocTitle = mNews.getDocTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, newsDocTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvTitle.setTypeface(mFont);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.calbedor.library.skin.SkinBindingAdapter.setItemTextViewColor(this.tvTitle, "tv_normal_black", mSkinViewModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
