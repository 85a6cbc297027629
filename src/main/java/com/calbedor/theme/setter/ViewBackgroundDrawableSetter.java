/*
 * Sets a view's background to the drawable resource the given attribute points to in the new
 * theme.
 */
package com.calbedor.theme.setter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class ViewBackgroundDrawableSetter extends ViewSetter {

    public ViewBackgroundDrawableSetter(View view, int attrResId) {
        super(view, attrResId);
    }

    @Override
    public void setValue(Resources.Theme newTheme, int themeId) {
        if (mView != null) {
            TypedValue value = new TypedValue();
            // The true flag follows attribute references through to the final resource.
            newTheme.resolveAttribute(mAttrResId, value, true);
            // If the attribute holds a literal colour rather than a resource, resourceId is 0, and
            // setBackgroundResource(0) removes the background.
            mView.setBackgroundResource(value.resourceId);
        }
    }
}
