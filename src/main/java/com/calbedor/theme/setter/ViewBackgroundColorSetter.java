/*
 * Sets a view's background to the colour the given attribute resolves to in the new theme.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.view.View;

public class ViewBackgroundColorSetter extends ViewSetter {

    public ViewBackgroundColorSetter(View view, int attrResId) {
        super(view, attrResId);
    }

    /**
     * Bound by id; the view stays unset until setView supplies one.
     */
    public ViewBackgroundColorSetter(int viewId, int attrResId) {
        super(viewId, attrResId);
    }

    @Override
    public void setValue(Resources.Theme newTheme, int themeId) {
        if (mView != null) {
            // This replaces any background drawable with a plain colour.
            mView.setBackgroundColor(getColor(newTheme));
        }
    }
}
