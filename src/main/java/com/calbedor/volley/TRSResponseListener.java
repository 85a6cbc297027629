/*
 * Combines Volley's success and error callbacks so one object receives both outcomes.
 */
package com.calbedor.volley;

import com.android.volley.Response;

public interface TRSResponseListener<T> extends Response.ErrorListener, Response.Listener<T> {
}
