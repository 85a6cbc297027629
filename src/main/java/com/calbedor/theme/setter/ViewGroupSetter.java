/*
 * Themes a list and the views in its rows: the list's background takes the color of its attribute,
 * then every child setter added by the builder methods is pointed at its view in each visible row
 * and applied. Rows that appear later are reached only when setValue runs again.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list and the views of its rows, found by id in each row that is on screen.
 */
public class ViewGroupSetter extends ViewSetter {
    private final List<ViewSetter> mItemSetters = new ArrayList<>();

    public ViewGroupSetter() {
        // With no view, setValue returns at once until setView supplies a list.
        super(null, 0);
    }

    public ViewGroupSetter(AbsListView listView, int attrResId) {
        super(listView, attrResId);
    }

    public ViewGroupSetter childViewTextColor(int viewId, int attrResId) {
        mItemSetters.add(new TextColorSetter(viewId, attrResId));
        return this;
    }

    public ViewGroupSetter childViewTextFont(int viewId, int attrResId) {
        mItemSetters.add(new TextTypeFaceSetter(viewId, attrResId));
        return this;
    }

    @Override
    public void setValue(Resources.Theme newTheme, int themeId) {
        if (mView == null) {
            return;
        }
        if (mAttrResId != 0) {
            mView.setBackgroundColor(getColor(newTheme));
        }
        ViewGroup group = (ViewGroup) mView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            // The same setters serve every row: setView retargets each one before its setValue is
            // called.
            for (ViewSetter setter : mItemSetters) {
                View child = row.findViewById(setter.mViewId);
                if (child != null) {
                    setter.setView(child);
                    setter.setValue(newTheme, themeId);
                }
            }
        }
    }
}
