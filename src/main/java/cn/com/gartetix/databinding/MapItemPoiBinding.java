/*
 * Declares the typed view handles for the map_item_poi layout and the bindable location that a
 * concrete subclass renders. Callers get an instance in one of two ways. inflate builds the view
 * tree from R.layout.map_item_poi, and bind attaches to a view already inflated from that layout.
 * Both paths cast the concrete result to this type. The subclass implements setLocation, and
 * getLocation reads back the field it stores.
 */
package cn.com.gartetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.gartetix.LocationEntity;
import cn.com.gartetix.R;

public abstract class MapItemPoiBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivPoiSelected;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the last value passed to setLocation. It stays null until one is set, and the subclass
     * reads it when bindings run.
     */
    @Bindable
    protected LocationEntity mLocation;

    protected MapItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
            ImageView ivPoiSelected, LinearLayout llContent, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivPoiSelected = ivPoiSelected;
        this.llContent = llContent;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setLocation(@Nullable LocationEntity location);

    @Nullable
    public LocationEntity getLocation() {
        return mLocation;
    }

    /**
     * Uses the default binding component. The new view is added to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static MapItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (MapItemPoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_item_poi, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static MapItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MapItemPoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_item_poi, null, false,
                component);
    }

    /**
     * The view must come from map_item_poi, because that layout id is what the lookup is keyed on.
     */
    @NonNull
    public static MapItemPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
        return (MapItemPoiBinding) bind(component, view, R.layout.map_item_poi);
    }
}
