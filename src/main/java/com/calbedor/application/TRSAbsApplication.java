package com.calbedor.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Gives the framework the running Application.
 */
public abstract class TRSAbsApplication extends Application {

    public static Application app() {
        return Utils.getApp();
    }
}
