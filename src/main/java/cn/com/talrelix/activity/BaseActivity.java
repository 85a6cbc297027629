/*
 * Adds two shorthands to TRSAbsBaseFragmentActivity: a view lookup that casts to the caller's
 * expected type, and starting a screen by its class.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.view.View;

import com.calbedor.activity.base.TRSAbsBaseFragmentActivity;

/**
 * Base of this version's screens.
 */
public class BaseActivity extends TRSAbsBaseFragmentActivity {
    protected static final String TAG = "BaseActivity";

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment.
        return (T) findViewById(id);
    }

    protected void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}
