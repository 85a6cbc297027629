/*
 * Sets a TextView's text colour to the colour the given attribute resolves to in the new theme.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.widget.TextView;

public class TextColorSetter extends ViewSetter {

    public TextColorSetter(TextView textView, int attrResId) {
        super(textView, attrResId);
    }

    /**
     * Bound by id; the view is supplied later through setView.
     */
    public TextColorSetter(int viewId, int attrResId) {
        super(viewId, attrResId);
    }

    @Override
    public void setValue(Resources.Theme newTheme, int themeId) {
        // Skipped while no view is set, for example when an id lookup found nothing.
        if (mView != null) {
            ((TextView) mView).setTextColor(getColor(newTheme));
        }
    }
}
