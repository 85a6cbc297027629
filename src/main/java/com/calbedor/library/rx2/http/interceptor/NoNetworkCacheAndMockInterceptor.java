/*
 * Serves JSON from app assets for requests under the local mock prefix and otherwise passes
 * requests down the OkHttp chain. When the device is offline, it forces the request to be answered
 * from the HTTP cache and shows a toast when a cached copy is found.
 */
package com.calbedor.library.rx2.http.interceptor;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.R;
import com.calbedor.library.rx2.http.api.RemoteApi;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description: 无网络使用缓存拦截器
 */

public class NoNetworkCacheAndMockInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        //拦截以http://127.0.0.1/开头的url
        if (request.url().toString().startsWith(RemoteApi.end_point)) {
            String respContent = ResourceUtils.readAssets2String(request.url().toString().substring(17));
            // The response is built here, and chain.proceed is never called, so the mock request
            // never reaches the network or the cache.
            return new Response.Builder()
                    .code(200)
                    .message(respContent)
                    .request(request)
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/json"), respContent))
                    .addHeader("content-type", "application/json")
                    .build();
        }

        // The connectivity check happens before the request goes down the chain, so offline
        // requests become cache-only instead of failing on the socket.
        if (!NetworkUtils.isConnected()) {
            //这里需要注意，如果底层没有可用缓存会返回504错误，可在onNext中验证
            request = chain.request()
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();

            Response response = chain.proceed(request);
            // A 200 here means the cache had the entry; a 504 is returned unchanged and without a
            // toast.
            if (response.code() == 200) {
                ToastUtils.showLong(R.string.using_cache);
            }
            return response;

        } else {
            return chain.proceed(request);
        }
    }
}
