/*
 * A ViewSetter that groups theme updates for a fragment: the root view's own background color plus
 * a set of child setters that are all re-applied together. The child... methods wrap a view and a
 * theme attribute in the matching setter, add it to mItemViewSetters and return this for chaining.
 * setValue then paints the root and forwards the new theme to every child. clear empties the
 * children so they can be registered again.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import java.util.HashSet;
import java.util.Set;

public class FragmentSetter extends ViewSetter {

    /**
     * A HashSet, so children run in no fixed order; each child... call creates a new setter, so
     * registering the same view twice adds two entries.
     */
    public Set<ViewSetter> mItemViewSetters = new HashSet<ViewSetter>();

    public FragmentSetter() {
        // A null root with attribute 0 means setValue skips the background and only updates the
        // children.
        super(null, 0);
    }

    public FragmentSetter(ViewGroup fragmentRootView, int bgPref) {
        super(fragmentRootView, bgPref);
    }

    public void clear() {
        mItemViewSetters.clear();
    }

    public FragmentSetter childGroupSetter(ViewGroupSetter viewGroupSetter) {
        mItemViewSetters.add(viewGroupSetter);
        return this;
    }

    public FragmentSetter childViewBgColor(View target, int attrResId) {
        mItemViewSetters.add(new ViewBackgroundColorSetter(target, attrResId));
        return this;
    }

    public FragmentSetter childViewBgDrawable(View target, int attrResId) {
        mItemViewSetters.add(new ViewBackgroundDrawableSetter(target, attrResId));
        return this;
    }

    public FragmentSetter childViewTextColor(TextView tv, int attrResId) {
        mItemViewSetters.add(new TextColorSetter(tv, attrResId));
        return this;
    }

    public FragmentSetter childViewTextFont(TextView tv, int attrResId) {
        mItemViewSetters.add(new TextTypeFaceSetter(tv, attrResId));
        return this;
    }

    public FragmentSetter childTapStripTextFont(PagerSlidingTabStrip tabStrip, int attrResId) {
        mItemViewSetters.add(new TabStripTextTypeFaceSetter(tabStrip, attrResId));
        return this;
    }

    @Override
    public void setValue(Resources.Theme newTheme, int attributeId) {

        // A zero attribute means no root background was given, which also keeps the null root of
        // the no-arg constructor from being touched.
        if (mAttrResId != 0) {
            mView.setBackgroundColor(getColor(newTheme));
        }

        for (ViewSetter vs : mItemViewSetters) {
            // Each child receives the same attributeId passed to this setter.
            vs.setValue(newTheme, attributeId);
        }
    }
}
