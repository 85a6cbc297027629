/*
 * Gson envelope for server replies; the alternate names also accept msg for message and data or
 * datas for the payload.
 */
package com.calbedor.library.rx2.http;

import com.google.gson.annotations.SerializedName;

/**
 * 请求返回的通用的结构
 */
public class HttpResult<T> {
    public int code;

    @SerializedName(value = "message", alternate = {"msg"})
    public String message;

    @SerializedName(value = "response", alternate = {"data", "datas"})
    public T response;
}
