/*
 * Binds a news row that shows a logo image, a title and a description. The setters for news,
 * context, font and skin model store the value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and updates only the view groups whose mask matches.
 * Row taps go through a single click callback that hands the current context and news to
 * NewsClicker.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.databinding.LibBindingAdapter;
import com.calbedor.library.skin.SkinBindingAdapter;

public class NewsItemWechatBindingImpl extends NewsItemWechatBinding implements cn.com.talrelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // holder has no binding expression and is found by id into slot 5, the last of the six
        // slots mapped below.
        sViewsWithIds.put(R.id.holder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public NewsItemWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsItemWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 logo, 2 title, 3 description, 4 divider, 5 holder.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new cn.com.talrelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in every mask in executeBindings, so setting only this bit
                // refreshes all views and installs the click listener.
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
        // The ids match the video row, but the bits differ: news 0x1, context 0x2, font 0x4, skin
        // model 0x8.
        if (12 == variableId) {
            setNews((News) variable);
        }
        else if (5 == variableId) {
            setCtx((Context) variable);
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
    public void setNews(@Nullable News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCtx(@Nullable Context Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // Context bit 0x2 falls in no executeBindings mask; its value is used only when the
            // click handler reads mCtx.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = mNews;
        java.lang.String newsDocContent = null;
        java.lang.String newsDocContentExtra = null;
        com.calbedor.library.skin.SkinViewModel skinViewModel = mSkinViewModel;
        java.lang.String newsDocTitle = null;
        java.lang.String newsDocImage = null;
        android.graphics.Typeface font = mFont;

        long dirtyFlagsAnd0x11L = dirtyFlags & 0x11L;
        long dirtyFlagsAnd0x14L = dirtyFlags & 0x14L;

            // With a null news the title, description and image URL stay null, so the view calls
            // below receive null when the news bit is set.
            if (dirtyFlagsAnd0x11L != 0 && news != null) {
                // read news.getDocContent()
                newsDocContentExtra = news.getDocContent();
                // read news.getDocTitle()
                newsDocTitle = news.getDocTitle();
                // read news.getDocImage()
                newsDocImage = news.getDocImage();
            }
            newsDocContent = newsDocContentExtra;
        // Mask 0x18 means the skin bit or a full refresh, and all four skin lookups rerun
        // together.
        if ((dirtyFlags & 0x18L) != 0) {
                SkinBindingAdapter.setItemBackgroundColor(this.divider, "list_divider", skinViewModel);
                SkinBindingAdapter.setItemPressDrawable(this.mboundView0, "news_bg_item_press", skinViewModel);
                SkinBindingAdapter.setItemTextViewColor(this.tvDesc, "tv_normal_grey", skinViewModel);
                SkinBindingAdapter.setItemTextViewColor(this.tvNewsTitle, "tv_normal_black", skinViewModel);
        }
        if ((dirtyFlagsAnd0x11L) != 0) {
                LibBindingAdapter.setImageViewUrl(this.ivLogo, newsDocImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, newsDocContent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, newsDocTitle);
        }
        // The click listener never changes, so only a full refresh sets it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
        // Mask 0x14 means the font bit or a full refresh.
        if ((dirtyFlagsAnd0x14L) != 0) {
            this.tvDesc.setTypeface(font);
            this.tvNewsTitle.setTypeface(font);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        News news = mNews;
        Context ctx = mCtx;

        // sourceId is not checked because the row has only one click source; news and context are
        // read at tap time and may be null.
        NewsClicker.onNewsClick(ctx, news);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change needs handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
