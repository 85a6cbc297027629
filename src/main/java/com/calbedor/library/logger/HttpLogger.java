/*
 * Forwards each line from OkHttp's logging interceptor to the Android debug log under the
 * HttpLogInfo tag.
 */
package com.calbedor.library.logger;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String strRequest) {
        Log.d("HttpLogInfo", strRequest);
    }
}
