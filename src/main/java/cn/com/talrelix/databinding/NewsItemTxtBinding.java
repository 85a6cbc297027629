/*
 * Declares the views and bindable variables of the news_item_txt row, which has a divider, a
 * holder and three text views for date, title and source, along with static helpers to inflate or
 * bind it. Overloads without a component use DataBindingUtil's default component, while the
 * deprecated ones take the component explicitly. The concrete subclass implements the abstract
 * setters and fills the protected fields that the getters return.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsItemTxtBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View holder;
    @NonNull
    public final TextView tvNewsDate;
    @NonNull
    public final TextView tvNewsTitle;
    @NonNull
    public final TextView tvSrc;
    /**
     * All four variables stay null until their setters are called, and the getters return them as
     * stored.
     */
    @Bindable
    protected SkinViewModel mSkinViewModel;
    @Bindable
    protected Typeface mFont;
    @Bindable
    protected News mNews;
    @Bindable
    protected Context mCtx;

    /**
     * The view references are final and come from the subclass's mapped view array.
     */
    protected NewsItemTxtBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View holder, TextView tvNewsDate, TextView tvNewsTitle, TextView tvSrc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.holder = holder;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsTitle = tvNewsTitle;
        this.tvSrc = tvSrc;
    }

    public static NewsItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewsItemTxtBinding>inflateInternal(inflater, R.layout.news_item_txt, root, attachToRoot, component);
    }

    public static NewsItemTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the returned root is not attached to any view group.
        return ViewDataBinding.<NewsItemTxtBinding>inflateInternal(inflater, R.layout.news_item_txt, null, false, component);
    }

    public static NewsItemTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to news_item_txt, whose layout id selects the binding
        // returned.
        return (NewsItemTxtBinding) bind(component, view, R.layout.news_item_txt);
    }

    public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

    public abstract void setFont(@Nullable Typeface font);

    public abstract void setNews(@Nullable News news);

    public abstract void setCtx(@Nullable Context ctx);

    @Nullable
    public SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
    }

    @Nullable
    public Typeface getFont() {
        return mFont;
    }

    @Nullable
    public News getNews() {
        return mNews;
    }

    @Nullable
    public Context getCtx() {
        return mCtx;
    }
}
