package com.calbedor.library.rx2.http;

import com.calbedor.library.rx2.http.exception.HttpLibException;
import com.calbedor.library.rx2.http.exception.LibException;
import com.calbedor.library.rx2.http.exception.OtherLibException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Hands every error to _onError as a library exception: HTTP errors and I/O failures (no network,
 * timeout) become HttpLibException, anything else OtherLibException with the same message.
 */
public abstract class HttpDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        RuntimeException exception;
        if (e instanceof LibException) {
            exception = (LibException) e;
        } else if (e instanceof HttpException) {
            exception = new HttpLibException(((HttpException) e).code(), e.getMessage());
        } else if (e instanceof IOException) {
            exception = new HttpLibException(-1, e.getMessage());
        } else {
            exception = new OtherLibException(-1, e.getMessage());
        }
        _onError(exception);
    }

    @Override
    public void onComplete() {
    }

    public abstract void _onError(RuntimeException exception);
}
