/*
 * Declares a Retrofit interface whose two calls each take a full URL per request and return the
 * raw response body as an RxJava Observable: one by GET and one by form-encoded POST.
 */
package com.calbedor.library.rx2.http.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 远端api
 */
public interface RemoteApi {

    /**
     * Base URL prefix; the mock interceptor answers any request that starts with it from app
     * assets instead of the network.
     */
    String end_point = "http://127.0.0.1/";

    @GET
    Observable<ResponseBody> loadString(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postString(@Url String url, @FieldMap Map<String, String> map);
}
