/*
 * Defines a Volley request that decodes the response body with Gson into a caller-supplied Type.
 * Volley calls parseNetworkResponse off the main thread to build the result and its cache
 * metadata, then deliverResponse passes the parsed object to the success listener. Failures go to
 * the error listener handed to the Request superclass.
 */
package com.calbedor.volley.extendrequest;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * 继承自Request。
 * 解析结果是返回从服务器获得的Java类的实例
 */
public class GsonRequest<T> extends Request<T> {

    private final Response.Listener<T> mListener;
    private Gson mGson;
    /**
     * Being a Type rather than a Class, it can describe generic targets such as a parameterized
     * list.
     */
    private Type mClazz;

    /**
     * 请求
     *
     * @param method        请求方式(Method#GET,Method#POST)
     * @param url           请求的地址
     * @param listener      响应成功的回调
     * @param errorListener 响应失败的回调
     * @param type          javaBean对应的Type类型
     */
    public GsonRequest(int method, String url, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Type type) {
        super(method, url, errorListener);
        mListener = listener;
        GsonBuilder gsonBuilder = new GsonBuilder();
        mGson = gsonBuilder.create();
        mClazz = type;
    }

    /**
     * get请求
     *
     * @param url           请求的地址
     * @param listener      响应成功的回调
     * @param errorListener 响应失败的回调
     * @param type          javaBean对应的Type类型
     */
    public GsonRequest(String url, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Type type) {
        // Defaults the method to GET.
        this(Method.GET, url, listener, errorListener, type);
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        Response<T> returnResponse;
        try {
            // The charset comes from the response headers; Volley's HttpHeaderParser falls back to
            // ISO-8859-1 when none is given.
            String jsonString = new String(response.data,
                HttpHeaderParser.parseCharset(response.headers));
            T result = mGson.fromJson(jsonString, mClazz);

            // parseCacheHeaders builds the Cache.Entry that Volley stores, which TRSGsonRequest
            // later reads back on failure.
            returnResponse = Response.success(result,
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset name is caught here and turned into a ParseError; other
            // exceptions are not caught in this method.
            returnResponse = Response.error(new ParseError(e));
        }

        return returnResponse;
    }
}
