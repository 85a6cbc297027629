/*
 * Declares the binding for the video news row. It keeps final references to the layout's views,
 * among them an ImageView and a tag box with a spacer, along with the four bindable values. It
 * also offers static inflate and bind factories tied to R.layout.news_item_video. The setters are
 * abstract, so a subclass decides how a new value is stored and scheduled for rebinding, and the
 * getters return the protected fields it writes.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View holder;
    @NonNull
    public final ImageView imgSingle;
    @NonNull
    public final RelativeLayout rlTag;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvNewsDate;
    @NonNull
    public final TextView tvNewsTitle;
    @NonNull
    public final TextView tvSrc;
    @NonNull
    public final TextView tvTag;
    /**
     * The subclass setters write these four fields, and the getters return them as last stored.
     */
    @Bindable
    protected Typeface mFont;
    @Bindable
    protected SkinViewModel mSkinViewModel;
    @Bindable
    protected News mNews;
    @Bindable
    protected Context mCtx;

    /**
     * The views arrive already located and cast, in parameter order, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected NewsItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, View holder, ImageView imgSingle, RelativeLayout rlTag, Space space,
        TextView tvNewsDate, TextView tvNewsTitle, TextView tvSrc, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.holder = holder;
        this.imgSingle = imgSingle;
        this.rlTag = rlTag;
        this.space = space;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsTitle = tvNewsTitle;
        this.tvSrc = tvSrc;
        this.tvTag = tvTag;
    }

    public abstract void setFont(@Nullable Typeface font);

    public Typeface getFont() {
        return mFont;
    }

    public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

    public SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
    }

    public abstract void setNews(@Nullable News news);

    public News getNews() {
        return mNews;
    }

    public abstract void setCtx(@Nullable Context ctx);

    public Context getCtx() {
        return mCtx;
    }

    /**
     * Uses the default DataBindingComponent; the row is inflated with no parent and is not
     * attached.
     */
    public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // inflateInternal inflates news_item_video and returns its binding, which is cast to this
        // type.
        return (NewsItemVideoBinding)ViewDataBinding.<NewsItemVideoBinding>inflateInternal(inflater, R.layout.news_item_video, null, false, component);
    }

    /**
     * root supplies the layout params, and attachToRoot decides whether the row is also added to
     * it.
     */
    public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (NewsItemVideoBinding)ViewDataBinding.<NewsItemVideoBinding>inflateInternal(inflater, R.layout.news_item_video, root, attachToRoot, component);
    }

    /**
     * For a view that was already inflated from news_item_video, using the default component.
     */
    public static NewsItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemVideoBinding bind(@NonNull View view, Object component) {
        // Passes the component, the view and the layout id to ViewDataBinding's bind and casts the
        // result.
        return (NewsItemVideoBinding)bind(component, view, R.layout.news_item_video);
    }
}
