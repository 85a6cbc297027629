/*
 * Loads JSON either over HTTP(S) through the shared Volley queue or from a local path, converts it
 * with Gson into the caller's Type, and hands it to one TRSResponseListener. The constructors only
 * store settings; nothing happens until start() runs, which picks the path by the URL prefix. On
 * the network path a GsonRequest does the parsing. On a network, server or timeout error it falls
 * back to what Volley has cached for the same URL when manual caching is on. On the local path any
 * read or parse exception reaches the same listener as a VolleyError.
 */
package com.calbedor.volley;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calbedor.utils.TRSFileUtil;
import com.calbedor.volley.extendrequest.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class TRSGsonRequest<T> {
    private Context mContext;
    private TRSResponseListener<T> mListener;
    private String mUrl;
    private Gson mGson;
    private Type mClazz;
    private GsonRequest<T> mRequest;
    /**
     * When true, network, server and timeout failures are answered from the Volley cache entry for
     * mUrl instead of as errors.
     */
    private boolean mIsNeedManualCache ;

    public TRSGsonRequest(Context ctx, String url,Type type, boolean isNeedManualCache, TRSResponseListener<T> listener) {
        mContext = ctx;
        mUrl = url;
        mListener = listener;
        mClazz = type;
        GsonBuilder gsonBuilder = new GsonBuilder();
        mGson = gsonBuilder.create();
        mIsNeedManualCache = isNeedManualCache;
    }

    public TRSGsonRequest(Context ctx, String url,Type type, TRSResponseListener<T> listener) {
        // Manual cache fallback defaults to on.
        this(ctx, url,type, true, listener);
    }

    public void start() {
        if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
            mRequest = new GsonRequest<T>(mUrl, new com.android.volley.Response.Listener<T>() {
                @Override
                public void onResponse(T response) {
                    mListener.onResponse(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 需要自己手动缓存处理的：
                    if (mIsNeedManualCache && (error instanceof NetworkError || error instanceof ServerError || error instanceof TimeoutError)) {
                        RequestQueue requestQueue = TRSVolleyUtil.getRequestQueue();
                        Cache cache = requestQueue.getCache();
                        // With no stored entry for this URL, the code falls through to the plain
                        // error callback below.
                        Cache.Entry entry = cache.get(mUrl);
                        if (entry != null) {
                            T t = null;
                            try {
                                // 取出缓存的json字符串,转化成对应的javaBean
                                String json = new String(entry.data, "UTF-8");
                                t = mGson.fromJson(json, mClazz);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // If decoding throws, t stays null and the listener still gets
                            // onResponse(null) rather than an error.
                            mListener.onResponse(t);

                            // Returning here keeps the same failure from also being reported
                            // through onErrorResponse.
                            return;
                        }
                    }
                    mListener.onErrorResponse(error);
                }
            }, mClazz);

            // Queuing is asynchronous: start() returns at once and results arrive later through
            // the two callbacks above.
            TRSVolleyUtil.getRequestQueue().add(mRequest);
        } else {
            // 不是http链接，按本地文件读取
            try {
                // 获取json字符串
                String json = TRSFileUtil.getString(mContext, mUrl);
                // 转化成对应的JavaBean
                T t = mGson.fromJson(json, mClazz);
                mListener.onResponse(t);
            } catch (Exception e) {
                // Wrapping the exception lets callers handle local and network failures through
                // the same error callback.
                VolleyError error = new VolleyError(e);
                mListener.onErrorResponse(error);
            }
        }
    }

}
