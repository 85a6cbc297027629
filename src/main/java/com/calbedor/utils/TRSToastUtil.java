/*
 * Shows short toasts from any thread: each message is posted to the main looper and shown with the
 * application context, so no live activity is needed.
 */
package com.calbedor.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calbedor.application.TRSAbsApplication;

public class TRSToastUtil {
    private static final TRSToastUtil INSTANCE = new TRSToastUtil();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static TRSToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TRSAbsApplication.app(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
