/*
 * Base for theme bindings: a subclass holds either a view or a view id plus a theme attribute. Its
 * setValue reads that attribute from the new theme through getColor or getTypeFacePath and applies
 * the result to the view.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Binds one view (or a view id, resolved when the theme is applied) to a theme attribute.
 */
public abstract class ViewSetter {
    protected View mView;
    protected int mViewId;
    protected int mAttrResId;

    public ViewSetter(View view, int attrResId) {
        mView = view;
        mAttrResId = attrResId;
    }

    public ViewSetter(int viewId, int attrResId) {
        mViewId = viewId;
        mAttrResId = attrResId;
    }

    public abstract void setValue(Resources.Theme newTheme, int themeId);

    public void setView(View view) {
        mView = view;
    }

    public void setAttrResId(int attrResId) {
        mAttrResId = attrResId;
    }

    protected int getColor(Resources.Theme newTheme) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, an attribute that points at another resource is followed to its
        // final value, so value.data holds the color itself for a color attribute.
        newTheme.resolveAttribute(mAttrResId, value, true);
        return value.data;
    }

    protected String getTypeFacePath(Resources.Theme newTheme) {
        TypedValue value = new TypedValue();
        newTheme.resolveAttribute(mAttrResId, value, true);
        return value.string == null ? null : value.string.toString();
    }
}
