package com.calbedor.http.callback;

/**
 * 描述: Http 请求回调基类
 */
public abstract class TRSBaseHttpCallback<T> {

    /**
     * 开始请求
     */
    public void onStart() {

    }

    /**
     * 得到响应
     */
    public abstract void onResponse(T result);

    /**
     * 请求失败
     */
    public abstract void onError(String error);

    /**
     * 请求结束
     */
    public void onEnd() {

    }
}
