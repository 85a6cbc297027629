/*
 * Fetches raw text either over HTTP(S) through the shared Volley queue or from a local path read
 * by TRSFileUtil, and reports it unparsed through one TRSResponseListener. The constructors only
 * store state, and start() chooses the branch by URL prefix. On a network, server or timeout error
 * with manual caching on, the body Volley cached for the same URL is delivered as if it were a
 * fresh success.
 */
package com.calbedor.volley;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calbedor.utils.TRSFileUtil;

import java.io.UnsupportedEncodingException;

/**
 * 封装一层volley，实现手动缓存字符串request
 */
public class TRSStringRequest {
    private Context mContext;
    private TRSResponseListener<String> mListener;
    private String mUrl;
    private StringRequest mRequest;
    /**
     * When true, network, server and timeout errors are answered from the Volley cache entry for
     * mUrl.
     */
    private boolean mIsNeedManualCache;

    public TRSStringRequest(Context ctx,String url,boolean isNeedManualCache,TRSResponseListener<String> listener){
        mContext = ctx;
        mUrl = url;
        mListener = listener;
        mIsNeedManualCache = isNeedManualCache;
    }
    public TRSStringRequest(Context ctx,String url,TRSResponseListener<String> listener){
        // Manual cache fallback defaults to on.
        this(ctx,url,true,listener);
    }

    public void start(){
        if(mUrl.startsWith("http://") || mUrl.startsWith("https://")){
            // 是http链接
            // 用volley发送请求
            mRequest = new StringRequest(mUrl, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    mListener.onResponse(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 需要自己手动缓存处理的：
                    if(mIsNeedManualCache && (error instanceof  NetworkError || error instanceof ServerError || error instanceof TimeoutError )){
                        RequestQueue requestQueue = TRSVolleyUtil.getRequestQueue();
                        Cache cache = requestQueue.getCache();
                        Cache.Entry entry = cache.get(mUrl);
                        if(entry != null){
                            // Stays empty if the decode below throws, so a cache hit would then
                            // deliver "" as the response.
                            String json = "";
                            try {
                                json = new String(entry.data,"UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // A cached body is delivered as a success, so the caller cannot tell
                            // it from a live response.
                            mListener.onResponse(json);

                            // Returning stops the original error from also reaching
                            // onErrorResponse.
                            return;
                        }
                    }
                    mListener.onErrorResponse(error);
                }
            });

            // The call returns immediately; the listener fires later from Volley's delivery.
            TRSVolleyUtil.getRequestQueue().add(mRequest);
        }else{
            // 不是http链接，按本地文件读取
            try {
                String json = TRSFileUtil.getString(mContext,mUrl);
                mListener.onResponse(json);
            } catch (Exception e) {
                // Any exception from the file read is wrapped so callers see a single VolleyError
                // type on both branches.
                VolleyError error = new VolleyError(e);
                mListener.onErrorResponse(error);
            }
        }
    }

}
