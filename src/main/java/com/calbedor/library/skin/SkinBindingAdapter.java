/*
 * Holds static entry points that forward view, name and skin-state arguments to SkinHelper. The
 * item variants build full resource names by adding the view model's old and new suffixes to a
 * base name. When the two suffixes are equal, they pass a null old name so the new value is set at
 * once. When the suffixes differ, the old name is passed so SkinHelper can animate from it.
 */
package com.calbedor.library.skin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SkinBindingAdapter {
    public static void setBackgroundColor(View view, String oldBackgoundColorName, String backgroundColorName) {
        SkinHelper.setBackgroundColor(view, oldBackgoundColorName, backgroundColorName);
    }

    public static void setBackgroundDrawable(View view, String oldBackgoundColorName, String backgroundColorName) {
        SkinHelper.setBackgroundDrawable(view, oldBackgoundColorName, backgroundColorName);
    }

    public static void setLinearLayoutDividerDrawable(LinearLayout linearLayout, String oldDrawableName, String newDrawableName) {
        SkinHelper.setLinearLayoutDividerDrawable(linearLayout, oldDrawableName, newDrawableName);
    }

    public static void setBackgroundColorNoAnim(View view, String backgoundColorName) {
        // Any name containing "null" anywhere is skipped, and the view keeps its current
        // background.
        if (backgoundColorName.contains("null")) return;
        SkinHelper.setBackgroundColor(view, null, backgoundColorName);
    }

    public static void setItemBackgroundColor(View view, String backgoundColorName, SkinViewModel skinViewModel) {
        // Equal suffixes mean no switch is in progress. For example, with base "bg", old "_a" and
        // new "_b", the call animates from "bg_a" to "bg_b", while equal "_a" and "_a" sets "bg_a"
        // directly.
        if (skinViewModel.oldSuffix.equals(skinViewModel.newSuffix)) {
            SkinHelper.setBackgroundColor(view, null, backgoundColorName + skinViewModel.newSuffix);
        } else {
            SkinHelper.setBackgroundColor(view, backgoundColorName + skinViewModel.oldSuffix, backgoundColorName + skinViewModel.newSuffix);
        }
    }

    public static void setItemPressDrawable(View view, String backgoundColorName, SkinViewModel skinViewModel) {
        // The old name is always null here, so the pressed drawable is set on every call and is
        // never compared.
        SkinHelper.setItemPressDrawable(view, null, backgoundColorName + skinViewModel.newSuffix);
    }

    public static void setTextViewColor(TextView view, String oldTextColorName, String textColorName) {
        SkinHelper.setTextViewColor(view, oldTextColorName, textColorName);
    }

    public static void setItemTextViewColor(TextView view, String textColorName, SkinViewModel skinViewModel) {
        if (skinViewModel.oldSuffix.equals(skinViewModel.newSuffix)) {
            SkinHelper.setTextViewColor(view, null, textColorName + skinViewModel.newSuffix);
        } else {
            SkinHelper.setTextViewColor(view, textColorName + skinViewModel.oldSuffix, textColorName + skinViewModel.newSuffix);
        }
    }

    public static void setImageViewDrawable(ImageView view, String oldSrcName, String srcName) {
        SkinHelper.setImageDrawable(view, oldSrcName, srcName);
    }

}
