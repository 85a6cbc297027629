/*
 * Builder gathers ViewSetters in order, some bound to a view and some to a view id, and create
 * hands that list to TRSTheme. setTheme switches the activity theme first, so that getTheme yields
 * the new attributes. Then, for each setter, it looks up id-bound views again and applies the
 * value resolved from the new theme.
 */
package com.calbedor.theme;

import android.app.Activity;
import android.view.View;

import com.calbedor.theme.setter.FragmentSetter;
import com.calbedor.theme.setter.TextColorSetter;
import com.calbedor.theme.setter.TextTypeFaceSetter;
import com.calbedor.theme.setter.ViewBackgroundColorSetter;
import com.calbedor.theme.setter.ViewSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-themes an activity's bound views: switches the activity theme, then lets every setter read
 * its attribute from it.
 */
public class TRSTheme {
    private final Activity mActivity;
    /**
     * This is the builder's own list, not a copy; removeFragmentSetter changes it in place.
     */
    private final List<ViewSetter> mSetters;

    private TRSTheme(Builder builder) {
        mActivity = builder.mActivity;
        mSetters = builder.mSetters;
    }

    public void setTheme(int themeId) {
        // This must come before the loop, or the setters would resolve attributes from the old
        // theme.
        mActivity.setTheme(themeId);
        for (ViewSetter setter : mSetters) {
            // Id-bound setters look up their view on every call, so a replaced view is found
            // again. If none is found the view is null, and the shown setters then skip it.
            if (setter instanceof IdSetter) {
                ((IdSetter) setter).resolve(mActivity);
            }
            setter.setValue(mActivity.getTheme(), themeId);
        }
    }

    /**
     * Identical to setTheme; font setters added with textTypeFace run in the same loop.
     */
    public void setThemeFont(int themeId) {
        setTheme(themeId);
    }

    /**
     * Removes by equality from the shared list, so the setter stops being applied on later
     * setTheme calls.
     */
    public void removeFragmentSetter(FragmentSetter setter) {
        mSetters.remove(setter);
    }

    /** A setter bound by view id; the view is looked up in the activity when applied. */
    private interface IdSetter {
        void resolve(Activity activity);
    }

    /**
     * Setters are applied in the order they were added.
     */
    public static class Builder {
        private final Activity mActivity;
        private final List<ViewSetter> mSetters = new ArrayList<>();

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * The id is only stored here; the view is looked up in the activity at each setTheme.
         */
        public Builder backgroundColor(final int viewId, int attrResId) {
            mSetters.add(new IdBackgroundColorSetter(viewId, attrResId));
            return this;
        }

        /**
         * Holds the given view itself, so it keeps styling that exact instance even if it leaves
         * the layout.
         */
        public Builder backgroundColor(View view, int attrResId) {
            mSetters.add(new ViewBackgroundColorSetter(view, attrResId));
            return this;
        }

        public Builder textColor(int viewId, int attrResId) {
            mSetters.add(new IdTextColorSetter(viewId, attrResId));
            return this;
        }

        public Builder textTypeFace(int viewId, int attrResId) {
            mSetters.add(new IdTextTypeFaceSetter(viewId, attrResId));
            return this;
        }

        /**
         * Accepts any ViewSetter, such as a FragmentSetter that removeFragmentSetter can take out
         * later.
         */
        public Builder setter(ViewSetter setter) {
            mSetters.add(setter);
            return this;
        }

        /**
         * The list is passed over without copying, so setters added to this builder later also
         * take effect.
         */
        public TRSTheme create() {
            return new TRSTheme(this);
        }
    }

    private static class IdBackgroundColorSetter extends ViewBackgroundColorSetter implements IdSetter {
        IdBackgroundColorSetter(int viewId, int attrResId) {
            super(viewId, attrResId);
        }

        public void resolve(Activity activity) {
            // findViewById may return null when the id is not in the current layout; setValue then
            // does nothing.
            setView(activity.findViewById(mViewId));
        }
    }

    private static class IdTextColorSetter extends TextColorSetter implements IdSetter {
        IdTextColorSetter(int viewId, int attrResId) {
            super(viewId, attrResId);
        }

        public void resolve(Activity activity) {
            setView(activity.findViewById(mViewId));
        }
    }

    private static class IdTextTypeFaceSetter extends TextTypeFaceSetter implements IdSetter {
        IdTextTypeFaceSetter(int viewId, int attrResId) {
            super(viewId, attrResId);
        }

        public void resolve(Activity activity) {
            setView(activity.findViewById(mViewId));
        }
    }
}
