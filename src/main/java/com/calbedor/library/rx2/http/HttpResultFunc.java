/*
 * Unwraps an HttpResult inside an RxJava flatMap. Code 0 emits the payload; any other code becomes
 * a ServerInternalLibException carrying the server's code and message.
 */
package com.calbedor.library.rx2.http;

import com.calbedor.library.rx2.http.exception.ServerInternalLibException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 用来统一处理Http的resultCode
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, Observable<T>> {
    @Override
    public Observable<T> apply(HttpResult<T> httpResult) throws Exception {
        if (httpResult.code != 0) {
            throw new ServerInternalLibException(httpResult.code, httpResult.message);
        } else {
            return Observable.just(httpResult.response);
        }
    }
}
