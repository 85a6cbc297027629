/*
 * Reads and writes boolean, int and long values in one private preferences file.
 */
package com.calbedor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the shared preferences "library_sp"; a missing key reads as false / 0.
 */
public class SpUtil {
    private final SharedPreferences mSp;

    private SpUtil(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("library_sp", Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but every wrapper uses the same preferences file, so a value
     * written through one is read by any other.
     */
    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    public boolean getBoolValue(String key) {
        return mSp.getBoolean(key, false);
    }

    public int getIntegerValue(String key) {
        return mSp.getInt(key, 0);
    }

    public long getLongValue(String key) {
        return mSp.getLong(key, 0);
    }

    public void setValue(String key, boolean value) {
        // apply updates the values in memory at once and writes to disk in the background, so a
        // read right after sees the new value.
        mSp.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void setValue(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }
}
