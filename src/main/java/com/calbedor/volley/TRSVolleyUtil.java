/*
 * Creates the shared request queue from the application context on first use.
 */
package com.calbedor.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.calbedor.application.TRSAbsApplication;

/**
 * The app's one Volley request queue.
 */
public class TRSVolleyUtil {
    private static RequestQueue sQueue;

    /**
     * synchronized keeps two threads from each creating a queue on the first call.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(TRSAbsApplication.app());
        }
        return sQueue;
    }
}
