/*
 * Applies a theme to the receiving activity when one of two actions arrives: the font action
 * passes its font-name extra and the day/night action passes its theme-name extra, both to the
 * same applyTheme call. It acts only when the context it receives is the base fragment activity;
 * in any other context both branches are skipped.
 */
package com.calbedor.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbedor.activity.base.TRSAbsBaseFragmentActivity;

public class TRSSetThemeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.calbedor.activity.base.TRSAbsBaseFragmentActivity.SetFontAction") && context instanceof TRSAbsBaseFragmentActivity) {
            String fontName = intent
                    .getStringExtra("com.calbedor.activity.base.TRSAbsBaseFragmentActivity.FontName");
            ((TRSAbsBaseFragmentActivity) context).applyTheme(fontName);
        }

        // This check is separate from the one above, but the two action strings differ, so one
        // intent runs at most one branch.
        if (action.equals("com.calbedor.activity.base.TRSAbsBaseFragmentActivity.SetDayNightModeAction") && context instanceof TRSAbsBaseFragmentActivity) {
            String themeName = intent.getStringExtra("com.calbedor.activity.base.TRSAbsBaseFragmentActivity.ThemeName");
            ((TRSAbsBaseFragmentActivity) context).applyTheme(themeName);
        }
    }

}
