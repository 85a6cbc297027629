/*
 * Declares the views and bindable variables of the news_item_subject row, along with the static
 * ways to obtain a binding for it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts inflate
 * R.layout.news_item_subject or look up the binding for an existing view. The concrete subclass
 * implements the abstract setters and stores into the protected fields that the getters return.
 */
package cn.com.talrelix.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.skin.SkinViewModel;

public abstract class NewsItemSubjectBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View holder;
    @NonNull
    public final ImageView imgSubject;
    @NonNull
    public final TextView tvNewsTitle;
    @NonNull
    public final TextView tvTag;
    /**
     * All four variables are null until their setters run, and the getters return them exactly as
     * stored.
     */
    @Bindable
    protected News mNews;
    @Bindable
    protected Context mCtx;
    @Bindable
    protected Typeface mFont;
    @Bindable
    protected SkinViewModel mSkinViewModel;

    /**
     * The view references are fixed at construction; the subclass passes each one from its mapped
     * view array.
     */
    protected NewsItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View holder, ImageView imgSubject, TextView tvNewsTitle, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.holder = holder;
        this.imgSubject = imgSubject;
        this.tvNewsTitle = tvNewsTitle;
        this.tvTag = tvTag;
    }

    public static NewsItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewsItemSubjectBinding>inflateInternal(inflater, R.layout.news_item_subject, root, attachToRoot, component);
    }

    public static NewsItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back unattached for the
        // caller to place.
        return ViewDataBinding.<NewsItemSubjectBinding>inflateInternal(inflater, R.layout.news_item_subject, null, false, component);
    }

    public static NewsItemSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemSubjectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from news_item_subject, whose layout id selects
        // the binding returned.
        return (NewsItemSubjectBinding) bind(component, view, R.layout.news_item_subject);
    }

    public abstract void setNews(@Nullable News news);

    public abstract void setCtx(@Nullable Context ctx);

    public abstract void setFont(@Nullable Typeface font);

    public abstract void setSkinViewModel(@Nullable SkinViewModel skinViewModel);

    @Nullable
    public Typeface getFont() {
        return mFont;
    }

    @Nullable
    public SkinViewModel getSkinViewModel() {
        return mSkinViewModel;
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
